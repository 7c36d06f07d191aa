package com.fenvobex.lib_ad.sdk.enums

/**
 * Init state of the IronSource mediation SDK.
 */
enum class AdSdkInitState {
    NOT_INIT,
    INIT_FAILED,
    INIT_SUCCESS
}
