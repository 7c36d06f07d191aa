/*
 * Single-method callback that passes an identifier string to whoever implements it.
 */
package com.fenvobex.lib_ad.sdk.bean

interface GoogleAdvertisingListener {
    fun onGoogleAdvertisingIdGet(id: String)
}
