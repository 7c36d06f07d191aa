/*
 * BillingHelper picks one of these per product, and it decides whether a purchase is consumed or
 * acknowledged.
 */
package com.fenvobex.lib_ad.sdk.enums

/**
 * 商品购买类型：消耗型、非消耗型、订阅
 */
enum class PurchaseProductType {
    CONSUMABLE,
    NON_CONSUMABLE,
    SUBSCRIPTION
}
