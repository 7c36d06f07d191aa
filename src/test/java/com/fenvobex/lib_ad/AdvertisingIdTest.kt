package com.fenvobex.lib_ad

import android.os.Looper
import app.tracking.CacheStore
import app.tracking.DeviceId
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.bean.GoogleAdvertisingListener
import com.google.firebase.FirebaseStandIn
import com.tencent.mmkv.MMKVStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdvertisingIdTest : SdkHarness() {
    /** Each id handed over, with whether it came on the main thread. */
    private val answers = mutableListOf<Pair<String, Boolean>>()
    private val listener = object : GoogleAdvertisingListener {
        override fun onGoogleAdvertisingIdGet(id: String) {
            answers.add(id to (Looper.myLooper() == Looper.getMainLooper()))
        }
    }

    /** Waits for the start's own id load (DeviceId.init, off the main thread) to settle. */
    private fun startGameWithItsId() {
        startGame()
        waitUntil { FirebaseStandIn.crashlyticsUserId != null }
        synchronized(DeviceId) {}
        idle()
    }

    @Test
    fun getGoogleAdvertisingIdGivesTheIdLoadedAtStartAtOnce() {
        startGameWithItsId()
        NobodySDK.getGoogleAdvertisingId(listener)
        assertEquals(listOf(CacheStore.getString("KEY_GAID") to true), answers)
    }

    @Test
    fun withNoIdYetOneIsMadeOffTheMainThreadStoredAndHandedOverOnIt() {
        startGameWithItsId()
        MMKVStandIn.reset()
        DeviceId.cachedId = null
        NobodySDK.getGoogleAdvertisingId(listener)
        assertEquals(emptyList<Pair<String, Boolean>>(), answers)
        waitUntil { answers.isNotEmpty() }
        val stored = CacheStore.getString("KEY_GAID")
        assertTrue(stored.isNotBlank())
        assertEquals(listOf(stored to true), answers)
    }
}
