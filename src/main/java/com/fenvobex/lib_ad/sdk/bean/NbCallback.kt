/*
 * Generic single-method callback that delivers one value of type T to its implementer.
 */
package com.fenvobex.lib_ad.sdk.bean

interface NbCallback<T> {
    fun onCall(data: T)
}
