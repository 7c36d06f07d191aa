package com.fenvobex.lib_ad.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
/**
 * 单个广告单元配置。
 */
data class AdUnitConfig(
    /** 逻辑名称，用于标识这个广告单元。 */
    var name: String,
    /** 广告类型。 */
    var type: String,
    /** 广告网络类型。 */
    var adBusiness: String,
    /** 真正的广告单元 ID。 */
    var adUnitId: String,
)
