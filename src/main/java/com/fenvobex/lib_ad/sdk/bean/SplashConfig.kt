/*
 * Splash settings: two flags, a timeout defaulting to 5, interval and limit.
 */
package com.fenvobex.lib_ad.sdk.bean

data class SplashConfig(
    val is_open: Boolean,
    val is_first_open: Boolean,
    val timeout: Int = 5,
    val interval: Int,
    val limit: Int
)
