package com.fenvobex.lib_ad.sdk.enums

/**
 * Google Play 商品类型：一次性商品与订阅
 */
enum class ProductType {
    INAPP,
    SUBS
}
