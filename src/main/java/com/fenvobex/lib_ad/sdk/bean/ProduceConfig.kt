/*
 * Serializable product record in which both fields are required and the price is kept as text.
 */
package com.fenvobex.lib_ad.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class ProduceConfig(
    var productId: String,
    var usPrice: String
)
