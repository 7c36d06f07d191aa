package com.fenvobex.lib_ad.sdk.enums

import app.strings.StringFogDecoder as StringDecoder

/**
 * @param code 广告错误码
 * @param message 广告错误描述
 */
data class AdError(
        val code: Int,
        var message: String
) {

    override fun toString(): String {
        return StringDecoder.decode("drtqohK07dFUsEu1XQ==\n", "N98v0GDbn/k=\n") + code +
                StringDecoder.decode("+FXAart2oHqxSA==\n", "1HWtD8gFwR0=\n") + message + ')'
    }

    companion object {
        /**
         * 广告展示失败（通用失败）
         */
        const val CODE_SHOW_FAILED_AD_FAIL = 10000001

        /**
         * 广告展示失败（广告加载未成功）
         */
        const val CODE_SHOW_FAILED_AD_NOT_READY = 10000002

        /**
         * 广告展示失败（广告配置关闭了广告）
         */
        const val CODE_SHOW_FAILED_CONFIG_SWITCH_OFF = 10000003

        /**
         * 广告展示失败（广告配置每日展示上线了）
         */
        const val CODE_SHOW_FAILED_CONFIG_DAILY_LIMIT = 10000004

        /**
         * 广告展示失败（广告配置未拿到）
         */
        const val CODE_SHOW_FAILED_NO_CONFIG = 10000005

        /**
         * 广告展示失败（广告初始化未成功）
         */
        const val CODE_SHOW_FAILED_SDK_NOT_INIT = 10000006

        /**
         * 广告展示失败（广告加载未初始化）
         */
        const val CODE_SHOW_FAILED_AD_SDK_NOT_INIT = 10000007

        /**
         * 广告展示失败（广告初始化失败）
         */
        const val CODE_SHOW_FAILED_AD_SDK_INIT_FAIL = 10000008

        /**
         * 广告展示失败（广告已经点击过移除了）
         */
        const val CODE_SHOW_FAILED_REMOVE_AD = 10000009

        /**
         * 广告展示失败
         */
        const val CODE_SHOW_FAILED_SHORT_DEVICE = 10000010

        /**
         * 广告展示失败（开启了首次不展示的设置）
         */
        const val CODE_SHOW_FAILED_FIRST_NO_SHOW = 10000011

        /**
         * 广告展示失败（广告展示间隔时间不满足要求）
         */
        const val CODE_SHOW_FAILED_TIME_INTERVAL_SHOW = 10000012

        /**
         * 广告默认的错误码和错误信息
         */
        private val defaultErrorCodes: Map<Int, String> = mapOf(
            CODE_SHOW_FAILED_AD_FAIL to StringDecoder.decode("li2GViSM8OrIZJMNeZScmcAUzRYm4LLNmTWP\n", "cYEqspwFFnw=\n"),
            CODE_SHOW_FAILED_AD_NOT_READY to StringDecoder.decode("1Rc5jD8Anj6aSyfCSw/9\n", "MK6Gaa6KeKI=\n"),
            CODE_SHOW_FAILED_CONFIG_SWITCH_OFF to StringDecoder.decode("nHkxdzDqgFDDJhc9RNzlKfxzYS47heB/\n", "ecCOkqFgZcw=\n"),
            CODE_SHOW_FAILED_CONFIG_DAILY_LIMIT to StringDecoder.decode("MvTQ9vyjWTNtr9q8kJ8pSHPzp6v/xyU/\n", "10lDE3UuvK8=\n"),
            CODE_SHOW_FAILED_FIRST_NO_SHOW to StringDecoder.decode("/v1JnrmY6W24vlXQ8YGBGKbOONyv\n", "F1vfeBU5DP0=\n"),
            CODE_SHOW_FAILED_NO_CONFIG to StringDecoder.decode("ss5T9EoGU47tlVm+JCYg9cLWJKl5bB+o\n", "V3PAEcOLthI=\n"),
            CODE_SHOW_FAILED_TIME_INTERVAL_SHOW to StringDecoder.decode("VRo1ruPE+ioKQT/kg96rUCcRT9zeoIgCWT0yr9LE9wAD\n", "sKemS2pJH7Y=\n"),
            CODE_SHOW_FAILED_REMOVE_AD to StringDecoder.decode("kFsiA2ZmeZ3/MRNqN3466fpPSkJuMSip\n", "dd6v5t/ZnAw=\n"),
            CODE_SHOW_FAILED_SHORT_DEVICE to StringDecoder.decode("HEAXM2SKnvdwOSZsMb31m0pKXXJvZxkQlbrI\n", "+9+61tUFeH4=\n"),
            CODE_SHOW_FAILED_SDK_NOT_INIT to StringDecoder.decode("5VYHKa7/azeXND1EUw3IUJF7SESdrCQ96F07\n", "DdGtzABJg7Y=\n"),
            CODE_SHOW_FAILED_AD_SDK_NOT_INIT to StringDecoder.decode("aNKLvfN3tq3JAPTh3Bp0Y2pn8q6pGrrChgqLiNo=\n", "IYFuBEySJyc=\n"),
            CODE_SHOW_FAILED_AD_SDK_INIT_FAIL to StringDecoder.decode("7Nfurc3QFTRNBZHx4r3X+u5hg4mXkg9bKRLusMPdMBuJYa+lmoEhWysb7o/SD6HN\n", "pYQLFHI1hL4=\n"),
        )

        /**
         * 快速创建广告错误实例
         * @param code 错误码
         */
        fun fromCode(code: Int): AdError = AdError(
            code,
            defaultErrorCodes[code] ?: StringDecoder.decode("QJNqINhbKqE/529o\n", "pg/Ax0f+wzU=\n")
        )

        /**
         * 创建广告错误实例
         * @param code 错误码
         * @param customMessage 自定义错误信息（可选，默认根据错误码设置）
         */
        fun create(code: Int, customMessage: String? = null): AdError {
            return AdError(
                code,
                customMessage ?: (defaultErrorCodes[code] ?: StringDecoder.decode("MtE/+up4uMRNpTqy\n", "1E2VHXXdUVA=\n"))
            )
        }
    }
}
