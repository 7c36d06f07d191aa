package app.tracking

import android.util.Log
import app.ads.AdSdkHolder
import app.strings.StringFogDecoder as StringDecoder

/**
 * 调试日志工具类
 * 提供统一的日志输出接口，使用 Android 系统日志
 *
 * @property tag 日志标签，用于过滤日志
 */
object Logger {
    val TAG get() = tag
    fun d(tag: String, message: String?) = logDebug(tag, message)
    @JvmField val tag = StringDecoder.decryptString("HVD8Aq95tRsY\n", "Uz+ebcsA5l8=\n")

    init {
        // 解码结果未使用
        StringDecoder.decryptString("+3Ya9vbEb/L+Rjrw/tFV2NI=\n", "tRl4mZK9PLY=\n")
    }

    /**
     * 输出调试日志
     * @param tag 日志标签
     * @param message 日志内容，为 null 时不输出
     */
    @JvmStatic fun logDebug(tag: String, message: String?) {
        // 仅在开启日志时输出
        if (AdSdkHolder.logEnabled) {
            if (message != null) Log.d(tag ?: this.tag, message, null)
        }
    }

    /**
     * 输出错误日志
     * @param message 错误日志内容
     */
    @JvmStatic fun logError(message: String?) {
        // 仅在开启日志时输出
        if (AdSdkHolder.logEnabled) {
            if (message != null) Log.e(tag, message, null)
        }
    }
}
