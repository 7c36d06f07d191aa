package com.fenvobex.lib_ad.sdk.enums

/**
 * 去广告类型
 * @param adType 广告类型码（去广告缓存 key 的后缀）
 * @param adTypeName 广告类型名称（日志用）
 */
enum class AdRemoveType(val adType: Int, val adTypeName: String) {
    ALL(0, "ALL"),
    REWARD(1, "REWARD"),
    INSERT(2, "INSERT"),
    BANNER(3, "BANNER"),
    NATIVE(5, "NATIVE")
}
