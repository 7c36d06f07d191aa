/*
 * Checks what the start sets up: ThinkingData and Adjust from the config, a kept device id, and
 * then one ad unit per configured id plus a ready billing client once initSdk has run.
 */
package com.fenvobex.lib_ad

import app.ads.AdManager
import app.ads.AdSdkHolder
import app.billing.BillingManager
import app.tracking.DeviceId
import cn.thinkingdata.analytics.ThinkingDataStandIn
import com.adjust.sdk.AdjustStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start and registering end at a hidden service name (see SdkHarness); these begin behind them. */
class StartTest : SdkHarness() {
    @Test
    fun thinkingDataStartsFromTheConfigThenAdjustAndADeviceIdIsKept() {
        startSdk()
        assertEquals("nobody-ta-app-id", ThinkingDataStandIn.defaultInstance().config.name)
        assertEquals("nobodyadjusttoken", AdjustStandIn.config.appToken)
        // The id is loaded on another thread, so waitUntil runs the main looper until it is
        // cached, for up to 10 s.
        waitUntil { DeviceId.getCachedDeviceId().isNotBlank() }
        assertTrue(DeviceId.getCachedDeviceId().isNotBlank())
    }

    @Test
    fun initSdkMakesAUnitForEachConfiguredIdAndStartsBilling() {
        startGame()
        assertTrue(AdSdkHolder.sdkInitialized)
        // Exactly five units, in this order, one for each id in sdk_config.json.
        assertEquals(listOf("admob-splash-unit", "is-reward-unit", "is-inter-unit", "is-banner-unit", "is-native-unit"),
            AdManager.adUnits.map { it.config.adUnitId })
        // A ready client shows that initSdk connected billing; product queries are not checked
        // here.
        assertTrue(BillingManager.billingHelper.billingClient!!.isReady)
    }
}
