/*
 * Holds two nullable SplashConfig entries, one for cold and one for hot.
 */
package com.fenvobex.lib_ad.sdk.bean

data class SdkRemoteConfig(
    val splash_ad_cold: SplashConfig?,
    val splash_ad_hot: SplashConfig?
)
