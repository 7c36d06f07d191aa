package com.fenvobex.lib_ad

import app.ads.AdManager
import app.billing.PurchaseTracker
import app.tracking.CacheStore
import cn.thinkingdata.analytics.ThinkingDataStandIn
import com.adjust.sdk.AdjustStandIn
import com.google.android.gms.ads.MobileAdsStandIn
import com.google.firebase.FirebaseStandIn
import com.unity3d.mediation.LevelPlayStandIn
import ironsource.SplashAdapter
import net.syrovel.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import remoteconfig.RemoteConfigHolder

class StartTest : SdkHarness() {
    @Test
    fun startLoadsConfigAndStartsServices() {
        val app = startSdk()
        assertEquals(listOf(app), FirebaseStandIn.initializeAppCalls)
        assertNotNull(RemoteConfigHolder.sdkRemoteConfig)
        assertTrue(NetworkMonitor.registered)
        assertEquals("nobody-ta-app-id", ThinkingDataStandIn.defaultInstance().config.name)
        assertEquals("nobodyadjusttoken", AdjustStandIn.config.appToken)
        waitUntil { CacheStore.getString("KEY_GAID").isNotBlank() }
        assertTrue("a device id is stored", CacheStore.getString("KEY_GAID").isNotBlank())
    }

    @Test
    fun registerStartsAdsAndBilling() {
        startGame()
        assertEquals(listOf("SPLASH", "REWARD", "INSERT", "BANNER", "NATIVE"), AdManager.adUnits.map { it.config.type })
        assertEquals(listOf("ADMOB", "IS", "IS", "IS", "IS"), AdManager.adUnits.map { it.config.adBusiness })
        assertEquals("nobody-is-app-key", LevelPlayStandIn.lastInitRequest.appKey)
        assertTrue(SplashAdapter.initialized)
        assertTrue(MobileAdsStandIn.initialized)
        assertTrue(PurchaseTracker.billingHelper.billingClient!!.isReady)
    }
}
