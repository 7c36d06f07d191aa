package com.fenvobex.lib_ad

import android.app.Activity
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ads.AdSdkHolder
import app.billing.PurchaseTracker
import app.tracking.Logger
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.fenvobex.lib_ad.business.SdkLifecycleObserver
import com.fenvobex.lib_ad.sdk.NobodySDK
import example.listenerTo
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class LifecycleTest : SdkHarness() {
    private var seen = 0

    /** The lifecycle logs since the last call. */
    private fun logs() = ShadowLog.getLogsForTag(Logger.tag).map { it.msg }.filter { it.startsWith("游戏应用生命周期") }
        .map { it.substringAfter("：") }.drop(seen).also { seen += it.size }

    /** The process leaves the foreground 700 ms after its last activity pauses. */
    private fun idleAfterPause() = idleFor(700)

    @Test
    fun backgroundIsLoggedAndComingBackAsksForTheHotSplash() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java) // the host's part
        startSdk()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        activity = game.get()
        NobodySDK.registerNobodySDKListener(activity, listenerTo { calls.add(it) })
        idle()
        assertEquals(listOf("onStart", "onResume cool start"), logs().takeLast(2))
        game.pause().stop()
        idleAfterPause()
        assertEquals(listOf("onPause", "onStop"), logs())
        assertEquals(listOf<String>(), calls)
        game.start().resume()
        idle()
        assertEquals(listOf("onStart", "onResume hot start"), logs())
        assertEquals(listOf("onSplashAdShowFail(splash_ad_hot, AdError(code=10000005, message=当前场景策略为空))"), calls)
        game.pause().stop().destroy() // back in the background, as the next test's host expects
        idleAfterPause()
    }

    /** ProcessLifecycleOwner never sends ON_DESTROY; the observer's onDestroy, called, releases what the SDK holds. */
    @Test
    fun onDestroyReleasesTheTimerBillingAndNetworkWatch() {
        listOf("coins_100" to "inapp", "vip_month" to "subs")
            .forEach { (id, type) -> BillingStandIn.registerProduct(ProductDetails(id, type, id, id, id, null, null)) }
        startGame()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val timer = shadowOf(AdSdkHolder.adjustTimer)
        val client = PurchaseTracker.billingHelper.billingClient!!
        assertTrue(PurchaseTracker.billingReady && client.isReady && connectivity.networkCallbacks.size == 1)
        SdkLifecycleObserver.onDestroy(ProcessLifecycleOwner.get())
        assertTrue(timer.isCancelled)
        assertFalse(client.isReady || PurchaseTracker.billingHelper.billingClient != null)
        assertEquals(0, connectivity.networkCallbacks.size)
    }
}
