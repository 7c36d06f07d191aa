package com.fenvobex.lib_ad

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import app.ads.AdManager
import app.ads.AdSdkHolder
import app.billing.PurchaseTracker
import app.openad.AppOpenProvider
import app.tracking.DeviceId
import app.tracking.GsonHelper
import cn.thinkingdata.analytics.ThinkingDataStandIn
import com.adjust.sdk.AdjustStandIn
import com.android.billingclient.api.BillingStandIn
import com.facebook.FacebookStandIn
import com.fenvobex.lib_ad.sdk.NBApplication
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.bean.SDKLocalConfig
import com.fenvobex.lib_ad.sdk.enums.AdSdkInitState
import com.google.android.gms.ads.MobileAdsStandIn
import com.google.android.ump.ConsentStandIn
import com.google.firebase.FirebaseStandIn
import com.tencent.mmkv.MMKVStandIn
import com.unity3d.mediation.LevelPlayStandIn
import example.listenerTo
import ironsource.SplashAdapter
import net.syrovel.NetworkMonitor
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import remoteconfig.RemoteConfigHolder

/** Starts the SDK as the host and a game do, behind the licence check, and resets its static state after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class SdkHarness {
    /** The game's listener calls, as "name(arguments)". */
    val calls = mutableListOf<String>()
    lateinit var activity: Activity

    /** NBApplication.onCreate with the verified config handed to AdSdkHolder first, as loadLocalConfig would after the check. */
    fun startSdk(): NBApplication {
        val app = NBApplication()
        ReflectionHelpers.callInstanceMethod<Unit>(ContextWrapper::class.java, app, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()))
        val json = RuntimeEnvironment.getApplication().assets.open("nobody_config.json").bufferedReader().readText()
        AdSdkHolder.sdkConfig = GsonHelper.fromJson2(json, SDKLocalConfig::class.java)
        app.onCreate()
        idle()
        return app
    }

    /** startSdk, then a game activity registers its listener (consent, then ads and billing start). */
    fun startGame(): Activity {
        startSdk()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NobodySDK.registerNobodySDKListener(activity, listenerTo { calls.add(it) })
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun resetSdk() {
        AdSdkHolder.apply {
            isInitStarted = false; sdkInitialized = false; consentRequested = false; listener = null; sdkConfig = null
            loadingDialog = null; adjustInitialized = false; adjustAttribution = null; pendingLaunchIntent = null
            lastRewardRequestTime = 0; lastInterstitialRequestTime = 0; lastBannerRequestTime = 0
            lastNativeRequestTime = 0; lastPurchaseClickTime = 0
        }
        AdManager.apply {
            adUnits.clear(); adapters.clear(); initState = AdSdkInitState.NOT_INIT; initError = ""
            ids.clear(); activeNativeAds.clear(); isSplashLoaded = false
        }
        PurchaseTracker.billingReady = false; PurchaseTracker.isConnected = false; PurchaseTracker.initialized = false
        PurchaseTracker.billingHelper = null; PurchaseTracker.lastProductId = null
        listOf(PurchaseTracker.pendingPurchases, PurchaseTracker.successPurchases, PurchaseTracker.productList).forEach { it.clear() }
        PurchaseTracker.productCache.clear(); PurchaseTracker.emptyProductTypes.clear()
        SplashAdapter.initialized = false
        AppOpenProvider.adsInitialized = false
        NetworkMonitor.registered = false
        DeviceId.cachedId = null
        DeviceId.advertisingListener = null
        RemoteConfigHolder.sdkRemoteConfig = null
        ThinkingDataStandIn.reset(); AdjustStandIn.reset(); BillingStandIn.reset(); FacebookStandIn.reset()
        MobileAdsStandIn.reset(); ConsentStandIn.reset(); FirebaseStandIn.reset(); MMKVStandIn.reset(); LevelPlayStandIn.reset()
    }
}
