/*
 * Serializable record pairing a date string with a mutable map of integer counts.
 */
package com.fenvobex.lib_ad.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class SdkDailyData(
    val date: String,
    val timesMap: MutableMap<String, Int> = mutableMapOf()
)
