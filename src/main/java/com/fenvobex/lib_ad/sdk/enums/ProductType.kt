package com.fenvobex.lib_ad.sdk.enums

/**
 * Google Play 商品类型：一次性商品（inapp）与订阅（subs）
 */
enum class ProductType {
    INAPP,
    SUBS
}
