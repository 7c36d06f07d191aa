package com.fenvobex.lib_ad

import android.net.ConnectivityManager
import com.unity3d.mediation.LevelPlayStandIn
import ironsource.SplashAdapter
import net.syrovel.NetworkMonitor
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

class NetworkTest : SdkHarness() {
    @Test
    fun whenTheNetworkComesBackIronSourceStartsWithTheStoredKey() {
        LevelPlayStandIn.initSucceeds = false
        startGame()
        assertFalse(SplashAdapter.initialized)
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val online = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        val network = ShadowNetwork.newInstance(7)
        // the system tells the registered callbacks
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertEquals(false, NetworkMonitor.networkLiveData.value)

        LevelPlayStandIn.initSucceeds = true
        LevelPlayStandIn.lastInitRequest = null
        connectivity.setActiveNetworkInfo(online)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        assertEquals(true, NetworkMonitor.networkLiveData.value)
        assertEquals("nobody-is-app-key", LevelPlayStandIn.lastInitRequest.appKey)
        assertTrue(SplashAdapter.initialized)
    }
}
