package com.fenvobex.lib_ad

import android.os.Looper
import app.tracking.DeviceId
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.bean.GoogleAdvertisingListener
import org.junit.Assert.assertEquals
import org.junit.Test

class AdvertisingIdTest : SdkHarness() {
    /** Each id handed over, with whether it came on the main thread. */
    private val answers = mutableListOf<Pair<String, Boolean>>()
    private val listener = object : GoogleAdvertisingListener {
        override fun onGoogleAdvertisingIdGet(id: String) {
            answers.add(id to (Looper.myLooper() == Looper.getMainLooper()))
        }
    }

    /** The start's own id load (DeviceId.init, off the main thread) keeps an id, then stops at a hidden digest name
     *  (AppInfoUtils.hashHex) before it would answer a waiting listener; an id kept is handed over at once. */
    @Test
    fun getGoogleAdvertisingIdGivesTheIdKeptAtStartAtOnce() {
        startGame()
        waitUntil { DeviceId.getCachedDeviceId().isNotBlank() }
        synchronized(DeviceId) {}
        NobodySDK.getGoogleAdvertisingId(listener)
        assertEquals(listOf(DeviceId.getCachedDeviceId() to true), answers)
    }
}
