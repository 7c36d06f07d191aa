package com.fenvobex.lib_ad

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import app.ads.AdManager
import app.ads.AdSdkHolder
import app.billing.BillingManager
import app.openad.AppOpenProvider
import app.tracking.AnalyticsTracker
import app.tracking.CacheStore
import app.tracking.DeviceId
import app.tracking.GsonHelper
import app.tracking.VibrationHelper
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.ThinkingDataStandIn
import com.adjust.sdk.AdjustStandIn
import com.android.billingclient.api.BillingStandIn
import com.facebook.FacebookStandIn
import com.fenvobex.lib_ad.business.SdkLifecycleObserver
import com.fenvobex.lib_ad.business.ironSource.IsNativeAd
import com.fenvobex.lib_ad.sdk.NBApplication
import com.fenvobex.lib_ad.sdk.bean.SDKLocalConfig
import com.fenvobex.lib_ad.sdk.enums.AdSdkInitState
import com.google.android.gms.ads.MobileAdsStandIn
import com.google.android.ump.ConsentStandIn
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseStandIn
import com.tencent.mmkv.MMKVStandIn
import com.unity3d.mediation.LevelPlayStandIn
import example.listenerTo
import ironsource.IronSourceAdapter
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import remoteconfig.RemoteConfigHolder
import java.lang.ref.SoftReference
import java.time.Duration

/** Starts the SDK as the host and a game do, from behind where the start ends, and resets its static state after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class SdkHarness {
    /** The game's listener calls, as "name(arguments)". */
    val calls = mutableListOf<String>()
    lateinit var activity: Activity
    /** A test's own change to the config, applied before the start's steps. */
    var configure: (SDKLocalConfig) -> Unit = {}

    /** The start's steps from behind its end: NBApplication.onCreate stops at its first hidden name (isMainProcess asks
     *  for a system service under one) before the licence check. This sets and starts what onCreate would after them,
     *  the verified config handed to AdSdkHolder as loadLocalConfig would; NetworkMonitor.register, which stops at a
     *  hidden service name too, is left out. */
    fun startSdk(): NBApplication {
        val app = NBApplication()
        ReflectionHelpers.callInstanceMethod<Unit>(ContextWrapper::class.java, app, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()))
        SdkLifecycleObserver.registerObserver()
        AdSdkHolder.application = app
        AdSdkHolder.isInitStarted = true
        CacheStore.init(app)
        val json = javaClass.getResource("/sdk_config.json")!!.readText()
        AdSdkHolder.sdkConfig = GsonHelper.fromJson(json, SDKLocalConfig::class.java)
        AdSdkHolder.logEnabled = AdSdkHolder.sdkConfig?.isLog ?: false
        AdSdkHolder.sdkConfig?.let(configure)
        FirebaseApp.initializeApp(app)
        RemoteConfigHolder.init()
        DeviceId.init(app)
        AnalyticsTracker.initSdk(app, AdSdkHolder.sdkConfig!!)
        TDAnalytics.enableAutoTrack(51)
        AdSdkHolder.initFacebook()
        idle()
        return app
    }

    /** startSdk, then a game activity registers its listener: registerNobodySDKListener stops at the same hidden service
     *  name, so this sets what it sets and runs what its consent answer runs (initSdk: ads and billing start), then hands
     *  the activity's intent on as it does; [onRegistered] runs before initSdk. */
    fun startGame(launchIntent: Intent? = null, onRegistered: () -> Unit = {}): Activity {
        startSdk()
        activity = Robolectric.buildActivity(Activity::class.java, launchIntent).setup().get()
        AdSdkHolder.currentActivityRef = SoftReference(activity)
        AdSdkHolder.listener = listenerTo { calls.add(it) }
        AdSdkHolder.consentRequested = true
        onRegistered()
        AdSdkHolder.initSdk()
        AdSdkHolder.handleNotificationIntent(activity.intent)
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper with its clock moved on by [ms]. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A show or purchase within 800 ms (wall clock) of the last of its kind is dropped: waits that out. */
    fun afterDedupe() = Thread.sleep(800)

    /** Waits (10 s at most, running the main looper) for work on another thread to make [done] true. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
    }

    @After
    fun resetSdk() {
        AdSdkHolder.apply {
            isInitStarted = false; sdkInitialized = false; consentRequested = false; listener = null; sdkConfig = null
            loadingDialog = null; adjustInitialized = false; adjustAttribution = null; pendingLaunchIntent = null
            lastRewardRequestTime = 0; lastInterstitialRequestTime = 0; lastBannerRequestTime = 0
            lastNativeRequestTime = 0; lastPurchaseClickTime = 0
            signList = null
        }
        AdManager.adUnits.forEach { (it.loader as? IsNativeAd)?.cancelRefreshTimer() }
        AdManager.apply {
            adUnits.clear(); adapters.clear(); initState = AdSdkInitState.NOT_INIT; initError = ""
            showWaits.clear(); activeNativeAds.clear(); isFullscreenAdShowing = false
        }
        BillingManager.billingReady = false; BillingManager.isConnected = false; BillingManager.initialized = false
        BillingManager.billingHelper = null; BillingManager.lastProductId = null
        listOf(BillingManager.pendingPurchases, BillingManager.successPurchases, BillingManager.productList).forEach { it.clear() }
        BillingManager.productCache.clear(); BillingManager.emptyProductTypes.clear()
        IronSourceAdapter.initialized = false
        AppOpenProvider.adsInitialized = false
        IronSourceAdapter.appKey = null
        VibrationHelper.vibrator = null
        ReflectionHelpers.setStaticField(SdkLifecycleObserver::class.java, "wasStopped", false)
        DeviceId.cachedId = null
        AdSdkHolder.logEnabled = false
        DeviceId.advertisingListener = null
        RemoteConfigHolder.sdkRemoteConfig = null
        ThinkingDataStandIn.reset(); AdjustStandIn.reset(); BillingStandIn.reset(); FacebookStandIn.reset()
        MobileAdsStandIn.reset(); ConsentStandIn.reset(); FirebaseStandIn.reset(); MMKVStandIn.reset(); LevelPlayStandIn.reset()
    }
}
