/*
 * Serializable record holding a name and a key; the key defaults to empty when omitted.
 */
package com.fenvobex.lib_ad.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class BusinessConfig(
    var name: String,
    var appKey: String = "",
)
