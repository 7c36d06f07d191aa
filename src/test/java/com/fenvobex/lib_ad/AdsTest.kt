package com.fenvobex.lib_ad

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import Ilil.LevelPlayBannerAdapter
import app.ads.AdManager
import app.ads.AdSdkHolder
import app.openad.AppOpenProvider
import app.tracking.CacheStore
import com.adjust.sdk.AdjustStandIn
import com.fenvobex.lib_ad.business.SdkLifecycleObserver
import com.fenvobex.lib_ad.business.ironSource.IsNativeAd
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.enums.AdRemoveType
import com.google.android.gms.ads.MobileAdsStandIn
import com.google.firebase.FirebaseStandIn
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.unity3d.mediation.LevelPlayStandIn
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsTest : SdkHarness() {
    /** The game's listener calls of one kind, error messages left out. */
    private fun ads(prefix: String) = calls.filter { it.startsWith(prefix) }.map { it.replace(Regex(", message=[^)]*"), "") }

    private fun shownUnits() = tracked("sdk_ad_show_success").map { it.getString("n_ad_unit_id") }

    private fun slot(type: String) = AdManager.adUnits.first { it.config.type == type }

    private fun rule(open: Boolean = true, firstOpen: Boolean = true, timeout: Int = 5, interval: Int = 0, limit: Int = 9) =
        """{"is_open":$open,"is_first_open":$firstOpen,"timeout":$timeout,"interval":$interval,"limit":$limit}"""

    /** AdMob starts on a background thread; the cold splash comes 1.5 s after. */
    private fun untilColdSplash() {
        waitUntil { AppOpenProvider.adsInitialized }
        idleFor(1500)
    }

    /** The app goes to the background and comes back: what ProcessLifecycleOwner tells SdkLifecycleObserver. */
    private fun backToForeground() {
        SdkLifecycleObserver.onStop(ProcessLifecycleOwner.get())
        SdkLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        idle()
    }

    private fun hotRule(json: String) {
        FirebaseStandIn.remoteConfig["splash_ad_hot"] = json
        NobodySDK.requestGameConfig()
        idle()
    }

    @Test
    fun rewardedShowsClosesWithTheRewardEarnedAndReloads() {
        startGame()
        NobodySDK.showRewardAd("level_end")
        assertTrue(AdSdkHolder.loadingDialog!!.isShowing)
        idle()
        assertNull(AdSdkHolder.loadingDialog)
        assertTrue(slot("REWARD").isLoaded())
        assertEquals(2, tracked("sdk_ad_fill_request").count { it.getString("n_ad_type") == "REWARD" })
        LevelPlayStandIn.rewardEarned = false
        afterDedupe()
        NobodySDK.showRewardAd("bonus")
        idleFor(300)
        assertEquals(listOf("onRewardVideoShow(level_end)", "onRewardVideoClose(level_end, true)",
            "onRewardVideoShow(bonus)", "onRewardVideoClose(bonus, false)"), ads("onRewardVideo"))
    }

    @Test
    fun rewardedFailsBeforeInitDropsRepeatsAndReportsAFailedInit() {
        LevelPlayStandIn.initSucceeds = false
        startGame(onRegistered = { NobodySDK.showRewardAd("early") })
        afterDedupe()
        NobodySDK.showRewardAd("level_end")
        NobodySDK.showRewardAd("level_end")
        idleFor(2999)
        assertEquals(listOf("onRewardVideoShowFail(early, AdError(code=10000006))"), ads("onRewardVideo"))
        idleFor(1)
        assertEquals(listOf("onRewardVideoShowFail(early, AdError(code=10000006))",
            "onRewardVideoShowFail(level_end, AdError(code=10000008))"), ads("onRewardVideo"))
        assertTrue(calls.last { it.startsWith("onRewardVideo") }.contains("init failed for app key"))
        assertNull(AdSdkHolder.loadingDialog)
        assertEquals(listOf(10000006, 10000008), tracked("sdk_ad_show_fail").filter { it.getString("n_ad_type") == "REWARD" }.map { it.getInt("n_error_code") })
    }

    @Test
    fun showPicksLoadedUnitsFirstThenTheHigherBid() {
        configure = { (it.rewardIdList as MutableList<String>).run { clear(); addAll(listOf("reward-low", "reward-high")) } }
        LevelPlayStandIn.revenueByUnit += mapOf("reward-low" to 0.002, "reward-high" to 0.005)
        startGame()
        LevelPlayStandIn.fillDelayByUnit["reward-high"] = 60_000L
        NobodySDK.showRewardAd("first")
        idle()
        afterDedupe()
        NobodySDK.showRewardAd("second")
        idle()
        assertEquals(listOf("reward-high", "reward-low"), shownUnits())
    }

    @Test
    fun showWaitsForTheFirstFillAndShowsOneAd() {
        configure = { (it.rewardIdList as MutableList<String>).run { clear(); addAll(listOf("reward-a", "reward-b")) } }
        LevelPlayStandIn.fillDelayByUnit += mapOf("reward-a" to 1500L, "reward-b" to 2500L)
        startGame()
        NobodySDK.showRewardAd("wait")
        idleFor(1000)
        assertEquals(listOf<String>(), ads("onRewardVideo"))
        assertTrue(AdSdkHolder.loadingDialog!!.isShowing)
        idleFor(1000)
        idleFor(1000)
        assertEquals(listOf("onRewardVideoShow(wait)", "onRewardVideoClose(wait, true)"), ads("onRewardVideo"))
        assertEquals(listOf("reward-a"), shownUnits())
    }

    @Test
    fun showGivesUpAfterThreeSecondsAndALateFillShowsNothing() {
        LevelPlayStandIn.fillDelayByUnit["is-reward-unit"] = 5000L
        startGame()
        NobodySDK.showRewardAd("slow")
        idleFor(2999)
        assertEquals(listOf<String>(), ads("onRewardVideo"))
        idleFor(1)
        idleFor(2000)
        assertEquals(listOf("onRewardVideoShowFail(slow, AdError(code=10000002))"), ads("onRewardVideo"))
        assertNull(AdSdkHolder.loadingDialog)
        assertTrue(slot("REWARD").isLoaded())
    }

    @Test
    fun interstitialShowsClosesAndMeetsTheSignatureCheckAfterTheShow() {
        startGame()
        NobodySDK.showInterAd("pause")
        idle()
        afterDedupe()
        AdSdkHolder.signList = arrayListOf("app-signature") // as the verified start leaves it
        assertThrows(LinkageError::class.java) { NobodySDK.showInterAd("signed") }
        idle()
        assertEquals(listOf("onInterstitialShow(pause)", "onInterstitialClose(pause)", "onInterstitialShow(signed)",
            "onInterstitialClose(signed)"), ads("onInterstitial"))
    }

    @Test
    fun bannerShowsAtBottomOrTopAndIsRemovedOnHide() {
        startGame()
        val banner = slot("BANNER").loader as LevelPlayBannerAdapter
        val container = banner.layoutContainer!!
        fun gravity() = (container.layoutParams as FrameLayout.LayoutParams).gravity
        NobodySDK.showBannerAd("menu", 0, false)
        idle()
        assertTrue(container.isShown && container.getChildAt(0) is LevelPlayBannerAdView)
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, gravity())
        NobodySDK.hideBannerAd("menu")
        idle()
        assertEquals(View.GONE, container.visibility)
        afterDedupe()
        NobodySDK.showBannerAd("menu", 0, true) // Robolectric's 320x470 dp screen is a short one
        afterDedupe()
        NobodySDK.showBannerAd("top", 1, false)
        idle()
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, gravity())
        LevelPlayStandIn.fillDelayByUnit["is-banner-unit"] = 2000L
        NobodySDK.hideBannerAd("top")
        afterDedupe()
        NobodySDK.showBannerAd("late", 0, false)
        idleFor(1999)
        assertEquals(View.GONE, container.visibility)
        idleFor(1)
        assertEquals(listOf("onBannerShow(menu)", "onBannerRemoved(menu)", "onBannerShowFail(menu, AdError(code=10000010))",
            "onBannerShow(top)", "onBannerRemoved(top)", "onBannerShow(late)"), ads("onBanner"))
    }

    @Test
    fun nativeIsFilledPlacedRefreshedAndTakenDown() {
        startGame()
        idleFor(5000) // the first native load waits 5 s
        NobodySDK.showNative("home", 1, 75, 133)
        idle()
        val native = slot("NATIVE").loader as IsNativeAd
        val container = native.adContainer!!
        val layout = container.getChildAt(0) as NativeAdLayout
        fun text(id: Int) = layout.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("ironSource native ad", "An ad for is-native-unit from ironSource", "ironSource", "Install"),
            listOf(text(R.id.ad_title), text(R.id.ad_body), text(R.id.ad_advertiser), text(R.id.ad_call_to_action)))
        assertEquals(View.VISIBLE, layout.findViewById<ImageView>(R.id.ad_app_icon).visibility)
        val screen = DisplayMetrics().also { activity.windowManager.defaultDisplay.getRealMetrics(it) }
        val params = container.layoutParams as FrameLayout.LayoutParams
        assertEquals(screen.widthPixels - 75 * screen.widthPixels / 750, params.width)
        assertEquals(screen.heightPixels * 133 / 1334, params.topMargin)
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, params.gravity)
        val refresh = native.refreshTimer!!
        assertEquals(60_000L, refresh.timeoutMillis)
        assertTrue(refresh.job!!.isActive)
        refresh.callback() // the 60 s tick
        idle()
        val refreshed = container.getChildAt(0) as NativeAdLayout
        assertNotSame(layout, refreshed)
        refreshed.findViewById<ImageView>(R.id.iv_ad_close).performClick()
        idle()
        assertEquals(View.GONE, container.visibility)
        assertNull(native.refreshTimer)
        afterDedupe()
        NobodySDK.showNative("shop", 0, 0, 0)
        idle()
        NobodySDK.hideNative("shop")
        idle()
        assertEquals(listOf("onNativeShow(home)", "onNativeShow(home)", "onNativeRemoved(home)", "onNativeShow(shop)",
            "onNativeRemoved(shop)"), ads("onNative"))
    }

    @Test
    fun splashShowsAtColdStartAndBackInTheForeground() {
        FirebaseStandIn.remoteConfig += mapOf("splash_ad_cold" to rule(), "splash_ad_hot" to rule())
        startGame()
        untilColdSplash()
        backToForeground()
        assertEquals(listOf("onSplashAdShow(splash_ad_cold)", "onSplashAdClose(splash_ad_cold)",
            "onSplashAdShow(splash_ad_hot)", "onSplashAdClose(splash_ad_hot)"), ads("onSplash"))
        assertNull(AdSdkHolder.loadingDialog)
        assertEquals(1, CacheStore.getTimes("KEY_SPLASH_AD_HOT_LIMIT"))
        assertEquals(listOf("admob_sdk:0.001", "admob_sdk:0.001"), AdjustStandIn.adRevenues.map { "${it.source}:${it.revenue}" })
    }

    @Test
    fun splashFollowsItsRemoteRules() {
        FirebaseStandIn.remoteConfig["splash_ad_cold"] = rule(firstOpen = false)
        startGame()
        untilColdSplash()
        backToForeground()
        hotRule(rule(open = false))
        backToForeground()
        hotRule(rule(limit = 1))
        MobileAdsStandIn.fill = false
        backToForeground()
        backToForeground()
        hotRule(rule(interval = 60))
        backToForeground()
        hotRule(rule(timeout = 2))
        backToForeground()
        idleFor(1999)
        assertTrue(AdSdkHolder.loadingDialog!!.isShowing)
        idleFor(1)
        assertNull(AdSdkHolder.loadingDialog)
        assertEquals(listOf("onSplashAdShowFail(splash_ad_cold, AdError(code=10000011))",
            "onSplashAdShowFail(splash_ad_hot, AdError(code=10000005))", "onSplashAdShowFail(splash_ad_hot, AdError(code=10000003))",
            "onSplashAdShow(splash_ad_hot)", "onSplashAdClose(splash_ad_hot)", "onSplashAdShowFail(splash_ad_hot, AdError(code=10000004))",
            "onSplashAdShowFail(splash_ad_hot, AdError(code=10000012))", "onSplashAdShowFail(splash_ad_hot, AdError(code=10000002))"),
            ads("onSplash"))
    }

    @Test
    fun removeAdsIsStoredPerTypeAndTakesDownWhatIsShown() {
        startGame()
        idleFor(5000)
        NobodySDK.showBannerAd("menu", 0, false)
        NobodySDK.showNative("home", 0, 0, 0)
        idle()
        NobodySDK.setRemoveAd(AdRemoveType.BANNER, true)
        idle()
        assertEquals(listOf(true, false, false), listOf(AdRemoveType.BANNER, AdRemoveType.NATIVE, AdRemoveType.ALL).map { NobodySDK.isRemoveAd(it) })
        assertEquals(listOf("onNativeShow(home)"), ads("onNative"))
        NobodySDK.setRemoveAd(AdRemoveType.ALL, true)
        idle()
        assertTrue(AdRemoveType.values().all { NobodySDK.isRemoveAd(it) })
        afterDedupe()
        NobodySDK.showRewardAd("r")
        NobodySDK.showInterAd("i")
        NobodySDK.showBannerAd("b", 0, false)
        NobodySDK.showNative("n", 0, 0, 0)
        idle()
        assertEquals(listOf("onBannerShow(menu)", "onNativeShow(home)", "onBannerRemoved(menu)", "onNativeRemoved(home)",
            "onRewardVideoClose(r, true)", "onInterstitialShowFail(i, AdError(code=10000009))",
            "onBannerShowFail(b, AdError(code=10000009))", "onNativeShowFail(n, AdError(code=10000009))"),
            calls.filter { it.startsWith("on") && !it.startsWith("onSplash") }.map { it.replace(Regex(", message=[^)]*"), "") })
        assertEquals(listOf("REWARD", "BANNER", "NATIVE"), tracked("sdk_ad_show_fail").filter { it.getInt("n_error_code") == 10000009 }.map { it.getString("n_ad_type") })
        NobodySDK.setRemoveAd(AdRemoveType.ALL, false)
        assertTrue(AdRemoveType.values().none { NobodySDK.isRemoveAd(it) })
    }

    @Test
    fun impressionRevenueReachesAdjustFirebaseThinkingDataAndTheThresholds() {
        LevelPlayStandIn.revenue = 0.011
        startGame()
        NobodySDK.showRewardAd("r")
        NobodySDK.showInterAd("i")
        idle()
        assertEquals(listOf("ironsource_sdk:0.011:ironSource:rewarded_video", "ironsource_sdk:0.011:ironSource:interstitial"),
            AdjustStandIn.adRevenues.map { "${it.source}:${it.revenue}:${it.adRevenueNetwork}:${it.adRevenueUnit}" })
        val firebase = FirebaseStandIn.analyticsEvents.map { it.name }
        assertEquals(listOf(2, 2, 2, 1, 0), listOf("ad_impression", "Ad_Impression_Revenue", "Total_Ads_Revenue_001",
            "Total_Ads_Revenue_002", "Total_Ads_Revenue_003").map { name -> firebase.count { it == name } })
        assertEquals(0.011, FirebaseStandIn.analyticsEvents.first { it.name == "Ad_Impression_Revenue" }.params.getDouble("value"), 1e-9)
        assertEquals(listOf(11.0, 11.0), tracked("sdk_ad_show_success").map { it.getDouble("n_ad_revenue") })
        assertEquals(0.022f, CacheStore.mmkv!!.decodeFloat("KEY_TAI_CHI_TROAS_CACHE_003", 0f), 1e-6f)
    }

    @Test
    fun mediationDebuggerOpensLevelPlayTestSuite() {
        startGame()
        NobodySDK.showISMediationDebugger()
        assertEquals(1, LevelPlayStandIn.testSuiteLaunches)
    }
}
