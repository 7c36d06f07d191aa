package com.fenvobex.lib_ad

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdSdkHolder
import com.adjust.sdk.AdjustStandIn
import com.fenvobex.lib_ad.business.SdkLifecycleObserver
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.enums.AdRemoveType
import com.google.firebase.FirebaseStandIn
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ad jobs up to where they meet a hidden name: a show picks its unit by a hidden ad type (see the README). */
class AdsTest : SdkHarness() {
    /**
     * Builds a splash rule JSON where only is_open and limit vary; for example, rule(limit = 0)
     * gives is_open true and limit 0.
     */
    private fun rule(open: Boolean = true, limit: Int = 9) =
        """{"is_open":$open,"is_first_open":true,"timeout":5,"interval":0,"limit":$limit}"""

    /** The app goes to the background and comes back, under these remote splash rules (the same for a cold and a hot start). */
    private fun backToForeground(rule: String?) {
        // A null rule leaves the remote config as it was; any other rule is stored under both
        // splash keys.
        rule?.let { FirebaseStandIn.remoteConfig += mapOf("splash_ad_cold" to it, "splash_ad_hot" to it) }
        // Runs before the stop/start pair, so the rule is requested ahead of the hot start.
        NobodySDK.requestGameConfig()
        idle()
        // A process stop followed by a start stands for leaving the app and coming back.
        SdkLifecycleObserver.onStop(ProcessLifecycleOwner.get())
        SdkLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        idle()
    }

    @Test
    fun showsBeforeTheAdsStartFailAndRepeatsWithin800msAreDropped() {
        // Each format is shown twice from the registration callback, but only one failure per
        // format is expected, so the second round is dropped.
        startGame(onRegistered = {
            repeat(2) {
                NobodySDK.showRewardAd("early")
                NobodySDK.showInterAd("early")
                NobodySDK.showBannerAd("early", 0, false)
                NobodySDK.showNative("early", 0, 0, 0)
            }
        })
        assertEquals(listOf("onRewardVideoShowFail(early, AdError(10000006))", "onInterstitialShowFail(early, AdError(10000006))",
            "onBannerShowFail(early, AdError(10000006))", "onNativeShowFail(early, AdError(10000006))"), calls)
    }

    @Test
    fun rewardedShowsItsLoadingDialogAndInterstitialMeetsTheSignatureCheckAfterItsShow() {
        // The rewarded show raises the loading dialog at once. Once signList is set, the
        // interstitial show is expected to throw a LinkageError.
        startGame()
        NobodySDK.showRewardAd("level_end")
        assertTrue(AdSdkHolder.loadingDialog!!.isShowing)
        AdSdkHolder.signList = arrayListOf("app-signature") // as the verified start leaves it
        assertThrows(LinkageError::class.java) { NobodySDK.showInterAd("signed") }
    }

    @Test
    fun removeAdsIsStoredPerTypeAndShowsOfRemovedTypesFail() {
        // Each type is stored separately: removing BANNER leaves NATIVE and ALL off, while
        // removing ALL turns every type on.
        startGame()
        NobodySDK.setRemoveAd(AdRemoveType.BANNER, true)
        idle()
        assertEquals(listOf(true, false, false), listOf(AdRemoveType.BANNER, AdRemoveType.NATIVE, AdRemoveType.ALL).map { NobodySDK.isRemoveAd(it) })
        NobodySDK.setRemoveAd(AdRemoveType.ALL, true)
        idle()
        assertTrue(AdRemoveType.values().all { NobodySDK.isRemoveAd(it) })
        // With all types removed, the rewarded show is reported as a successful close instead of a
        // failure, and the other three fail with one shared code.
        NobodySDK.showRewardAd("r")
        NobodySDK.showInterAd("i")
        NobodySDK.showBannerAd("b", 0, false)
        NobodySDK.showNative("n", 0, 0, 0)
        idle()
        assertEquals(listOf("onRewardVideoClose(r, true)", "onInterstitialShowFail(i, AdError(10000009))",
            "onBannerShowFail(b, AdError(10000009))", "onNativeShowFail(n, AdError(10000009))"), calls)
        // Turning ALL off clears every type, including BANNER, which was set on its own earlier.
        NobodySDK.setRemoveAd(AdRemoveType.ALL, false)
        assertTrue(AdRemoveType.values().none { NobodySDK.isRemoveAd(it) })
    }

    @Test
    fun aBannerAskedNotToShowOnShortScreensIsRefusedThere() {
        startGame()
        NobodySDK.showBannerAd("menu", 0, true) // Robolectric's 320x470 dp screen is a short one
        idle()
        assertEquals(listOf("onBannerShowFail(menu, AdError(10000010))"), calls)
    }

    @Test
    fun theHotSplashFollowsItsRemoteRules() {
        startGame()
        // Three returns in order: no rule, a closed rule and a zero limit. Each must fail with its
        // own code, in that same order.
        backToForeground(null)
        backToForeground(rule(open = false))
        backToForeground(rule(limit = 0))
        assertEquals(listOf(10000005, 10000003, 10000004), calls.filter { it.startsWith("onSplashAdShowFail(") }
            .map { it.substringAfter("AdError(").removeSuffix("))").toInt() })
    }

    @Test
    fun impressionRevenueReachesAdjust() {
        startGame()
        // One impression with revenue 0.011 must reach Adjust with its network, its format as the
        // unit and its placement unchanged.
        LevelPlayStandIn.reportImpression(LevelPlayAdInfo("auction-1", "network-a", 0.011), "unit-a", "format-a", "level_end")
        assertEquals(listOf("0.011 network-a format-a level_end"),
            AdjustStandIn.adRevenues.map { "${it.revenue} ${it.adRevenueNetwork} ${it.adRevenueUnit} ${it.adRevenuePlacement}" })
    }

    @Test
    fun mediationDebuggerOpensLevelPlayTestSuite() {
        startGame()
        // The debugger call must lead to exactly one LevelPlay test-suite launch.
        NobodySDK.showISMediationDebugger()
        assertEquals(1, LevelPlayStandIn.testSuiteLaunches)
    }
}
