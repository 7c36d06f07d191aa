package app.ads

import app.billing.BillingHelper
import app.billing.BillingManager
import app.billing.PurchaseCallback
import ad.loading.LoadingDialog
import app.adloader.MediationAdapter
import app.openad.AppOpenProvider
import app.review.ReviewUtil
import ironsource.IronSourceAdapter
import app.strings.StringFogDecoder.decryptString
import app.tracking.AnalyticsTracker
import app.tracking.CacheStore
import app.tracking.GsonHelper
import app.tracking.Logger
import app.tracking.MainThreadRunner

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAdidReadListener
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnAttributionReadListener
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.fenvobex.lib_ad.R
import com.fenvobex.lib_ad.sdk.NBApplication
import com.fenvobex.lib_ad.sdk.NobodySDKListener
import com.fenvobex.lib_ad.sdk.SignTools
import com.fenvobex.lib_ad.sdk.bean.AdUnitConfig
import com.fenvobex.lib_ad.sdk.bean.BusinessConfig
import com.fenvobex.lib_ad.sdk.bean.SDKLocalConfig
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.fenvobex.lib_ad.sdk.enums.AdRemoveType
import com.fenvobex.lib_ad.test.TestActivity
import com.unity3d.mediation.LevelPlay

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.SoftReference

import kotlin.jvm.internal.Ref.BooleanRef

import org.json.JSONException
import org.json.JSONObject

object AdSdkHolder {
    lateinit var application: NBApplication
    var sdkConfig: SDKLocalConfig? = null
    var listener: NobodySDKListener? = null
    var signList: ArrayList<String>? = null

    var sdkInitialized: Boolean = false
    var logEnabled: Boolean = false
    var isInitStarted: Boolean = false
    var activityRef: SoftReference<Activity?> = SoftReference(null)
    var currentActivityRef: SoftReference<Activity?> = SoftReference(null)


    var loadingDialog: LoadingDialog? = null
    var fbAppEventsLogger: AppEventsLogger? = null
    var adjustAttribution: AdjustAttribution? = null
    var adjustInitialized: Boolean = false
    var adjustTimer: AdjustTimeoutTimer? = null

    var lastRewardRequestTime: Long = 0
    var lastInterstitialRequestTime: Long = 0
    var lastBannerRequestTime: Long = 0
    var lastNativeRequestTime: Long = 0
    var lastPurchaseClickTime: Long = 0

    var pendingLaunchIntent: Intent? = null
    var consentRequested: Boolean = false

    @JvmStatic
    fun postFetchAdjustAttribution() {
        Logger.logDebug(
            Logger.TAG,
            decryptString("X5vLOw/bSCoWA17jpwfryplRFqzyMdz1+EcZqPQg5u/fTFM7CfFKDho=\n", "uSNz3YdUr4E=\n")
        )
        MainThreadRunner.runOnMainThread {
            fetchAdjustAttribution()
        }
    }

    @JvmStatic
    fun getApp(): Application {
        return application
    }

    @JvmStatic
    fun onActivityDestroyCheck(activity: Activity) {
        if (activity.isDestroyed) {
            return
        }
        requestFirebaseToken()
    }

    @JvmStatic
    fun logInit() {
        val message = decryptString("t69fDsoT1oaiqleOIOFcSnorsP1O9CkIe1E=\n", "8c48a6h8ue0=\n")
        Logger.logDebug(
            Logger.TAG,
            message
        )
    }

    @JvmStatic
    fun postShowLoading() {
        MainThreadRunner.runOnMainThread { showLoading() }
    }

    @JvmStatic
    fun showLoading() {
        try {
            val activity = currentActivityRef.get()
            if (activity == null) {
                return
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity, R.style.loading_dialog)
            }
            if (loadingDialog != null && loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    @JvmStatic
    fun postHideLoading() {
        MainThreadRunner.runOnMainThread { hideLoading() }
    }

    @JvmStatic
    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    @JvmStatic
    fun postRequestReview(activity: Activity) {
        val message = decryptString("QyI8gLXFDPgKuqlYHRmvGIVyK9Hb+2m7FRls04qiRNdAEgKDgd8O/Bm6YuiYr2Tw\n", "pZqEZj1K61M=\n")
        Logger.logDebug(
            Logger.TAG,
            message
        )
        MainThreadRunner.runOnMainThread { requestReview(activity) }
    }

    @JvmStatic
    fun requestReview(activity: Activity) {
        ReviewUtil.requestReview(activity)
    }

    @JvmStatic
    fun postOpenTestActivity() {
        val message = decryptString("GCAldLxAl2VRuLCsFJw0hd5wLRHTW9goSxN1PaEm7WwYBSI=\n", "/pidkjTPcM4=\n")
        Logger.logDebug(
            Logger.TAG,
            message
        )
        MainThreadRunner.runOnMainThread { openTestActivity() }
    }

    @JvmStatic
    fun openTestActivity() {
        val activity = currentActivityRef.get() ?: return
        val intent = Intent(activity, TestActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun setAdRemoved(adRemoveType: AdRemoveType, enabled: Boolean) {
        val logMessage =
            decryptString("TSNDjILUCGsEu9ZUKgiri4tzVN3s6m0lJSAe07W+fkqLfErR78VkLxcB\n", "q5v7agpb78A=\n") + adRemoveType.adTypeName + decryptString(
                "zKqS4EWvJUeJgoWIAA==\n",
                "7MPhsiDCSjE=\n"
            ) + enabled
        Logger.logDebug(Logger.TAG, logMessage)
        if (adRemoveType === AdRemoveType.ALL) {
            var cacheKey = decryptString("WZoyJFrIrx5EmjQ6TA==\n", "Et9rewiN4lE=\n") + AdRemoveType.REWARD.adType
            CacheStore.putBoolean(cacheKey, enabled)
            cacheKey = decryptString("VkuAotKxp/ZLS4a8xA==\n", "HQ7Z/YD06rk=\n") + AdRemoveType.INSERT.adType
            CacheStore.putBoolean(cacheKey, enabled)
            cacheKey = decryptString("RpUY18LOojZblR7J1A==\n", "DdBBiJCL73k=\n") + AdRemoveType.NATIVE.adType
            CacheStore.putBoolean(cacheKey, enabled)
            cacheKey = decryptString("GZNDb5DdLiwEk0Vxhg==\n", "UtYaMMKYY2M=\n") + AdRemoveType.BANNER.adType
            CacheStore.putBoolean(cacheKey, enabled)
        }
        if ((adRemoveType === AdRemoveType.ALL || adRemoveType === AdRemoveType.BANNER) && enabled) {
            MainThreadRunner.runOnMainThread { clearBanner() }
        }
        if ((adRemoveType === AdRemoveType.ALL || adRemoveType === AdRemoveType.NATIVE) && enabled) {
            MainThreadRunner.runOnMainThread { clearNative() }
        }
        val finalKey = decryptString("5MjjNMDrsG/5yOUq1g==\n", "r426a5Ku/SA=\n") + adRemoveType.adType
        CacheStore.putBoolean(finalKey, enabled)
    }

    @JvmStatic
    fun isAdRemoved(adRemoveType: AdRemoveType): Boolean {
        val cacheKey = decryptString("RvCguI1Xphtb8Kammw==\n", "DbX5598S61Q=\n") + adRemoveType.adType
        return CacheStore.getBoolean(cacheKey, false)
    }

    @JvmStatic
    fun clearBanner() {
        AdManager.dismissAllBanners()
    }

    @JvmStatic
    fun clearNative() {
        AdManager.dismissAllNatives()
    }

    @JvmStatic
    fun initSdk() {
        if (sdkInitialized) {
            return
        }
        if (sdkConfig == null) {
            loadLocalConfig()
        }
        if (sdkConfig == null) {
            Logger.logDebug(Logger.TAG, decryptString("mT3VwBu0s3vQNd3dV8vXU5892t1cx5lFnD8=\n", "8FO8tDvn9zA=\n"))
            return
        }
        val activity = currentActivityRef.get()
        if (activity != null) {
            Logger.logDebug(Logger.TAG, decryptString("MnHScuBZjEuc6Igf7DZ4hDJE+7cYvbZ7\n", "18htl3HT3w8=\n"))
            val config = sdkConfig!!
            config.splashIdList?.map { id ->
                AdManager.addAdUnit(
                    AdUnitConfig(
                        decryptString("hNof/pQI+A7egw6R\n", "YWafGyWHHbc=\n"),
                        decryptString("MERpcAI4\n", "YxQlMVFwOZE=\n"),
                        decryptString("SQo3P8w=\n", "CE56cI4Mr5s=\n"),
                        id
                    )
                )
            }
            config.rewardIdList?.map { id ->
                AdManager.addAdUnit(
                    AdUnitConfig(
                        decryptString("qURO7MM9luHJEmyY\n", "T/vOCUmMfkY=\n"),
                        decryptString("2/rqwlSS\n", "ib+9gwbWwlo=\n"),
                        decryptString("X/0=\n", "Fq4w83qQsTY=\n"),
                        id
                    )
                )
            }
            config.interIdList?.map { id ->
                AdManager.addAdUnit(
                    AdUnitConfig(
                        decryptString("qErz9AkmEMnxIPCb\n", "TsVhEbip9XA=\n"),
                        decryptString("rWxUKEZF\n", "5CIHbRQRzOs=\n"),
                        decryptString("f74=\n", "Nu2QbJJPLlg=\n"),
                        id
                    )
                )
            }
            config.bannerIdList?.map { id ->
                AdManager.addAdUnit(
                    AdUnitConfig(
                        decryptString("slO6QDZPvlpP10Wk\n", "8DLULlM9W+M=\n"),
                        decryptString("hpwXDMwP\n", "xN1ZQoldf1I=\n"),
                        decryptString("JjU=\n", "b2Y8r4k6p3k=\n"),
                        id
                    )
                )
            }
            config.nativeAdIdList?.map { id ->
                AdManager.addAdUnit(
                    AdUnitConfig(
                        decryptString("Fbhdn44UbXFP01Py\n", "8DbCeBqLiMg=\n"),
                        decryptString("fh+ErHx0\n", "MF7Q5SoxjJc=\n"),
                        decryptString("yxU=\n", "gkapai/qDsU=\n"),
                        id
                    )
                )
            }
            val primaryBusiness = BusinessConfig(decryptString("R/w=\n", "Dq/X4dYs/yc=\n"), config.isAppKey.trim())
            val secondaryBusiness = BusinessConfig(decryptString("gM3vN2s=\n", "wYmieCmAB1o=\n"), "")
            for (business in arrayListOf(primaryBusiness, secondaryBusiness)) {
                val name = business.name
                val adapter: MediationAdapter? = if (name == StringResolver.resolveString(
                        "XSKuXlz+0gZxNrBS\n", "P1fdNzKboXU=\n", name, "wxk=\n", "ikoCIedqgSg=\n"
                    )
                ) {
                    IronSourceAdapter
                } else if (name == decryptString("WoMGQss=\n", "G8dLDYl9oD0=\n")) {
                    AppOpenProvider.instance
                } else {
                    null
                }
                if (adapter != null) {
                    AdManager.adapters.put(business.name, adapter)
                }
                if (adapter != null) {
                    adapter.initialize(activity, business.appKey)
                }
            }
            sdkInitialized = true
            // The notification permission is only handled while a launch intent is pending
            if (pendingLaunchIntent != null) {
                if (VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            decryptString("4KbTVz4SllzxrcVIOAiBG+6mmXUeKKYtz4fjbBcysTPVgfhrAg==\n", "gci3JVF78nI=\n")
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        AnalyticsTracker.setTrackingEnabled(true)
                    } else {
                        val permission = decryptString("aiz3QnZHb897J+FdcF14iGQsvWBWfV++RQ3HeV9nSKBfC9x+Sg==\n", "C0KTMBkuC+E=\n")
                        ActivityCompat.requestPermissions(activity, arrayOf(permission), 999)
                    }
                } else {
                    AnalyticsTracker.setTrackingEnabled(true)
                }
            }
        }
        val app = getApp()
        val purchaseConfig = sdkConfig?.purchaseConfig
        if (purchaseConfig == null) {
            Logger.logDebug(
                decryptString("rciDZOi5VtOAz4Ft4qNe4g==\n", "76HvCIHXMZA=\n"),
                decryptString("6UvgzNudtqLPXWgQJB9IWUi4Ak49WQNeAcEFA1JcVyYagaOL0IgPSyPDMgVTQFyg20jj\n", "riSPq7f45s4=\n")
            )
            return
        }
        if (!BillingManager.initialized) {
            val consumableIds = ArrayList<String>()
            val consumableProductList = purchaseConfig.consumableProductList
            if (consumableProductList != null) {
                for (product in consumableProductList) {
                    BillingManager.productCache.put(product.productId, product.usPrice.trim())
                    consumableIds.add(product.productId.trim())
                }
            }
            val nonConsumableIds = ArrayList<String>()
            val nonConsumableProductList = purchaseConfig.nonConsumableProductList
            if (nonConsumableProductList != null) {
                for (product in nonConsumableProductList) {
                    BillingManager.productCache.put(product.productId, product.usPrice.trim())
                    nonConsumableIds.add(product.productId.trim())
                }
            }
            if (consumableIds.isEmpty() && nonConsumableIds.isEmpty()) {
                BillingManager.emptyProductTypes.put(decryptString("o5NbZZY=\n", "yv06FeYWAyU=\n"), true)
            }
            val subscriptionIds = ArrayList<String>()
            val subscribeProductList = purchaseConfig.subscribeProductList
            if (subscribeProductList != null) {
                for (product in subscribeProductList) {
                    BillingManager.productCache.put(product.productId, product.usPrice.trim())
                    subscriptionIds.add(product.productId.trim())
                }
            }
            if (subscriptionIds.isEmpty()) {
                BillingManager.emptyProductTypes.put(decryptString("0QBRKg==\n", "onUzWR9NFR0=\n"), true)
            }
            if (nonConsumableIds.isEmpty() && subscriptionIds.isEmpty() && consumableIds.isEmpty()) {
                Logger.logError(
                    decryptString(
                        "SBCg7nGrptQgYpulB6LYuQwtwrNYzebrQjmq71qnqMUFYK6WB43EtCETw41nwvv8Sy2H7n+9\n",
                        "rYUmC+IqT1E=\n"
                    )
                )
                BillingManager.isConnected = false
                return
            }
            BillingManager.isConnected = true
            val licenseKey = purchaseConfig.licenseKey?.trim()
            val helper = BillingHelper(app, licenseKey)
            helper.consumableIds = if (consumableIds.isEmpty()) null else consumableIds
            helper.nonConsumableIds = if (nonConsumableIds.isEmpty()) null else nonConsumableIds
            helper.subscriptionIds = if (subscriptionIds.isEmpty()) null else subscriptionIds
            helper.autoConnect = true
            helper.autoAcknowledge = true
            helper.autoConsume = true
            val billing = helper.build()
            BillingManager.billingHelper = billing
            billing.purchaseListener = PurchaseCallback(nonConsumableIds)
            BillingManager.initialized = true
        }
    }

    @JvmStatic
    fun handleLaunchIntent(activity: Activity, intent: Intent) {
        val logMessage = decryptString("W+XulIXKKnISfXtMLRaJkp00OBt5A6Sr2D83AWgIqKrOPDEXLaNDfFjS9Q==\n", "vV1Wcg1Fzdk=\n")
        Logger.logDebug(
            Logger.TAG,
            logMessage
        )
        pendingLaunchIntent = intent
        MainThreadRunner.MAIN_HANDLER.postDelayed({ onActivityDestroyCheck(activity) }, 1800L)
    }

    @JvmStatic
    fun loadLocalConfig(): SDKLocalConfig? {
        if (sdkConfig != null) {
            return sdkConfig
        }
        val builder = StringBuilder()
        try {
            val inputStream = getApp().getResources().getAssets().open(decryptString("bx0TitPUN6puHBeM0IMCum4c\n", "AXJx5betaMk=\n"))
            var reader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(reader)
            while (true) {
                val line = bufferedReader.readLine() ?: break
                builder.append(line)
            }
            bufferedReader.close()
            reader.close()
            inputStream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        sdkConfig = GsonHelper.fromJson(builder.toString(), SDKLocalConfig::class.java)
        signList = ArrayList<String>()
        signList!!.add(
            decryptString(
                "gSfFod84i3mHL5Gm3WnbLNAuxKPZP41wgieVothuiH6EL8Ki32yNfYN8k/+OONF41CjP99g/0HGG\nesP/3jnff9ctkf/ZbdFw0XjD/t9vj3CNLMCkiWyLeYB7xvbbONEt\n",
                "tR73x+9a6Ug=\n"
            )
        )
        val extraSignList = sdkConfig?.signList
        if (extraSignList != null && !extraSignList.isEmpty()) {
            for (item in extraSignList) {
                if (!TextUtils.isEmpty(item) && signList != null && !signList!!.contains(item.trim()) && signList != null) {
                    signList!!.add(item.trim())
                }
            }
        }
        val signs = signList
        if (signs != null) {
            // Throws unless one of the known signatures matches the app
            val iterator = signs.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    throw IllegalArgumentException(
                        decryptString(
                            "QoRWOiFZ4xScJKVQaUi/a61M+0osAbUR922+ODRf4xS+JZd1\n",
                            "EcAd3YznBoQ=\n"
                        )
                    )
                }
                val middle = iterator.next()
                if (SignTools.isSign(getApp(), middle.trim())) {
                    break
                }
            }
        }
        logEnabled = sdkConfig?.isLog ?: false
        return sdkConfig
    }

    @JvmStatic
    fun isMainProcess(context: ContextWrapper): Boolean {
        val pid: Int = android.os.Process.myPid()
        val activityManager = context.getSystemService(decryptString("rNPfitXL2aw=\n", "zbCr46OirdU=\n")) as ActivityManager
        val processInfoList = activityManager.runningAppProcesses ?: return false
        for (processInfo in processInfoList) {
            if (processInfo.pid == pid && context.getPackageName() == processInfo.processName) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun startInitWithDelay() {
        val message = decryptString("FENflXxsNzTHwq5A565Xb8KR00OP/mcCeMKJYOq/WQ==\n", "VSc14A8Y0ok=\n")
        Logger.logDebug(
            Logger.TAG,
            message
        )
        MainThreadRunner.runOnMainThread { startAdjustTimer() }
    }

    @JvmStatic
    fun initAdjust() {
        val config = sdkConfig ?: return
        val adjustConfig = AdjustConfig(getApp(), config.adjustToken.trim(), decryptString("fW3mw9uR0aFicQ==\n", "DR+Jp67ypcg=\n"))
        val logLevel = if (logEnabled) LogLevel.VERBOSE else LogLevel.SUPPRESS
        adjustConfig.setLogLevel(logLevel)
        adjustConfig.setOnAttributionChangedListener(OnAttributionChangedListener { attribution -> onAdjustAttribution(attribution) })
        Adjust.initSdk(adjustConfig)
        adjustInitialized = true
        Adjust.getAttribution(OnAttributionReadListener { attribution -> onAdjustAttributionChanged(attribution) })
        startInitWithDelay()
    }

    @JvmStatic
    fun onAdjustAttribution(attribution: AdjustAttribution?) {
        if (attribution == null) {
            return
        }
        val logMessage = decryptString("Bq5JS/2p/Mwpi1dK/LS+9jOjTFDNtb3tIK9HcueuqOYpr1Ee76mo8S6oVkrnsrKjeuo=\n", "R8ojPo7d3IM=\n") + attribution
        Logger.logDebug(
            Logger.TAG,
            logMessage
        )
        adjustAttribution = attribution
        val finalMessage = decryptString("87cy/+Fa6lUgNsMqepiKDiVlvikSyLpjnzbZFnSDrQ==\n", "stNYipIuD+g=\n")
        Logger.logDebug(
            Logger.TAG,
            finalMessage
        )
        adjustTimer?.cancel()
    }

    @JvmStatic
    fun onAdjustAttributionChanged(attribution: AdjustAttribution?) {
        if (attribution == null) {
            return
        }
        val logMessage = decryptString("G3jm94z5jEY/aM32i//FQy9o5e2Rrc1VLm7l4Ir5xU40PLGi\n", "WhyMgv+NrCE=\n") + attribution
        Logger.logDebug(
            Logger.TAG,
            logMessage
        )
        adjustAttribution = attribution
        val finalMessage = decryptString("87cy/+Fa6lUgNsMqepiKDiVlvikSyLpjnzbZFnSDrQ==\n", "stNYipIuD+g=\n")
        Logger.logDebug(
            Logger.TAG,
            finalMessage
        )
        adjustTimer?.cancel()
        requestAdjustAdid()
    }

    @JvmStatic
    fun fetchAdjustAttribution() {
        if (adjustAttribution != null) {
            listener?.onAdjustCallBack(true, getAdjustNetwork(), getAdjustCampaign(), getAdjustAdgroup(), getAdjustCreative())
            return
        }
        val handler = Handler(Looper.getMainLooper())
        val hasCallback = BooleanRef()
        val timeoutRunnable = Runnable { notifyAdjustCallback(hasCallback) }
        handler.postDelayed(timeoutRunnable, 8000L)
        Adjust.getAttribution(OnAttributionReadListener { attribution -> notifyAdjustAttribution(hasCallback, handler, timeoutRunnable, attribution) })
    }

    @JvmStatic
    fun notifyAdjustCallback(hasCallback: BooleanRef) {
        if (hasCallback.element) {
            return
        }
        hasCallback.element = true
        listener?.onAdjustCallBack(false, getAdjustNetwork(), getAdjustCampaign(), getAdjustAdgroup(), getAdjustCreative())
    }

    @JvmStatic
    fun notifyAdjustAttribution(hasCallback: BooleanRef, handler: Handler, timeoutRunnable: Runnable, attribution: AdjustAttribution?) {
        if (hasCallback.element) {
            return
        }
        hasCallback.element = true
        handler.removeCallbacks(timeoutRunnable)
        adjustAttribution = attribution
        listener?.onAdjustCallBack(true, getAdjustNetwork(), getAdjustCampaign(), getAdjustAdgroup(), getAdjustCreative())
    }

    @JvmStatic
    fun startAdjustTimer() {
        if (adjustTimer != null) {
            val message = decryptString("87cy/+Fa6lUgNsMqepiKDiVlvikSyLpjnzbZFnSDrQ==\n", "stNYipIuD+g=\n")
            Logger.logDebug(
                Logger.TAG,
                message
            )
            adjustTimer?.cancel()
        }
        adjustTimer = AdjustTimeoutTimer()
        adjustTimer?.start()
    }

    @JvmStatic
    fun trackUserProperties(adid: String?) {
        val network = getAdjustNetwork()
        val campaign = getAdjustCampaign()
        val creative = getAdjustCreative()
        val adgroup = getAdjustAdgroup()
        val props = JSONObject()
        try {
            props.put(decryptString("4k3M7HAqJV3n\n", "jBKiiQRdSi8=\n"), network)
            props.put(decryptString("F9qn0VCyS7UJ\n", "eYXGtTfAJMA=\n"), adgroup)
            props.put(decryptString("vrFUnzKmjxC3gA==\n", "0O43/l/W7nk=\n"), campaign)
            props.put(decryptString("6JYKe/7t0LTwrA==\n", "hslpCZuMpN0=\n"), creative)
            if (!TextUtils.isEmpty(adid)) {
                props.put(decryptString("i9olfJbPiwi67CA=\n", "5YVEGPy6+Hw=\n"), adid)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        val ta = AnalyticsTracker.getSdk()
        ta?.user_setOnce(props)
    }

    @JvmStatic
    fun requestAdjustAdid() {
        Adjust.getAdid(OnAdidReadListener { adid -> trackUserProperties(adid) })
    }

    @JvmStatic
    fun getAdjustNetwork(): String {
        val cacheKey = decryptString("iWEcEPwHW5ORcBoB+BdGiZBvGhv4EEU=\n", "wiRFT71DEcY=\n")
        val value = CacheStore.getString(cacheKey)
        if (!value.isBlank()) {
            return value
        }
        val attribution = adjustAttribution
        if (attribution?.network != null) {
            return attribution.network
        }
        return decryptString("yhvdXC0sww==\n", "hWm6PUNFoNU=\n")
    }

    @JvmStatic
    fun getAdjustCampaign(): String {
        val cacheKey = decryptString("sgYMD0sXp6qqFwoTSx69vrAEGw9eFr6r\n", "+UNVUApT7f8=\n")
        val value = CacheStore.getString(cacheKey)
        if (!value.isBlank()) {
            return value
        }
        val attribution = adjustAttribution
        if (attribution?.campaign != null) {
            return attribution.campaign!!
        }
        return ""
    }

    @JvmStatic
    fun getAdjustAdgroup(): String {
        val cacheKey = decryptString(
            "ARlK/FaQkBAZCEziU5OICh8MTPdSh44=\n",
            "SlwToxfU2kU=\n"
        )
        val value = CacheStore.getString(cacheKey)
        if (!value.isBlank()) {
            return value
        }
        val attribution = adjustAttribution
        if (attribution?.adgroup != null) {
            return attribution.adgroup
        }
        return ""
    }

    @JvmStatic
    fun getAdjustCreative(): String {
        val cacheKey = decryptString("x0M0MR3pXobfUjItDuhVh8VQKDEI6EeH\n", "jAZtblytFNM=\n")
        val value = CacheStore.getString(cacheKey)
        if (!value.isBlank()) {
            return value
        }
        val attribution = adjustAttribution
        if (attribution?.creative != null) {
            return attribution.creative!!
        }
        return ""
    }

    @JvmStatic
    fun showRewardVideoAd(adId: String) {
        if (System.currentTimeMillis() - lastRewardRequestTime < 800L) {
            val suppressedMessage = decryptString("7LCWmSzqCCuM5rTtQ+JfaZuF/tMRvVEOKuqYx0/cbQ==\n", "Cg8WfKZb4Iw=\n")
            Logger.logDebug(Logger.TAG, suppressedMessage)
            return
        }
        lastRewardRequestTime = System.currentTimeMillis()
        val logMessage = StringBuilderJoiner.joinDecrypted(
            "XFIq+wF5i0YVyr8jqaUoppoCPapvR+7NyYL9atuTG4zIjtN5qRDiSF9lMfI1eolxAAwLsmZK9g==\n",
            "uuqSHYn2bO0=\n",
            StringBuilder(),
            adId
        )
        Logger.logDebug(Logger.TAG, logMessage)
        AnalyticsTracker.trackTextEvent(adId, decryptString("RLPyus3D\n", "Fval+5+H8ns=\n"))
        if (!sdkInitialized) {
            val sdkNotInitError = AdError.fromCode(AdError.CODE_SHOW_FAILED_SDK_NOT_INIT)
            AnalyticsTracker.trackIntEvent(adId, sdkNotInitError.code, decryptString("Cv4GmNJj\n", "WLtR2YAnMXc=\n"), sdkNotInitError.message)
            listener?.onRewardVideoShowFail(adId, sdkNotInitError)
            return
        }
        postShowLoading()
        MainThreadRunner.runOnMainThread { showRewardVideo(adId) }
    }

    @JvmStatic
    fun showRewardVideo(adId: String) {
        if (isAdRemoved(AdRemoveType.REWARD)) {
            val removedError = AdError.fromCode(AdError.CODE_SHOW_FAILED_REMOVE_AD)
            Logger.logError(decryptString("DVRWG3EkC/xNDllvHglZvXJE9t6e55E0maazjYj0hD4EV0w=\n", "6+vW/vuV41s=\n") + removedError.message)
            listener?.onRewardVideoClose(adId, true)
            AnalyticsTracker.trackIntEvent(adId, removedError.code, decryptString("OZWRXYNr\n", "a9DGHNEvx98=\n"), removedError.message)
            postHideLoading()
            return
        }
        AdManager.showAd(decryptString("HJbzlnCs\n", "TtOk1yLorso=\n"), 3, RewardShowCallback(adId))
    }

    @JvmStatic
    fun showInterstitialAd(adId: String) {
        if (System.currentTimeMillis() - lastInterstitialRequestTime < 800L) {
            val suppressedMessage = decryptString("L88yFizxYcJ2pTF5ddEznXjCgBYTxW38RA==\n", "yUCg851+hHs=\n")
            Logger.logDebug(Logger.TAG, suppressedMessage)
            return
        }
        lastInterstitialRequestTime = System.currentTimeMillis()
        val logMessage = StringBuilderJoiner.joinDecrypted(
            "B8h7Zb3nGwROUO69FTu45MGYbDTT2X6Pkhis9HwGiMqTMaej0+ZZSm7TLD+5jWAVB+lsbIny\n",
            "4XDDgzVo/K8=\n",
            StringBuilder(),
            adId
        )
        Logger.logDebug(Logger.TAG, logMessage)
        AnalyticsTracker.trackTextEvent(adId, decryptString("izjIGHAU\n", "wnabXSJAsSs=\n"))
        if (!sdkInitialized) {
            val sdkNotInitError = AdError.fromCode(AdError.CODE_SHOW_FAILED_SDK_NOT_INIT)
            AnalyticsTracker.trackIntEvent(adId, sdkNotInitError.code, decryptString("gQAD0T/h\n", "yE5QlG21UyA=\n"), sdkNotInitError.message)
            listener?.onInterstitialShowFail(adId, sdkNotInitError)
            return
        }
        MainThreadRunner.runOnMainThread { showInterstitial(adId) }
    }

    @JvmStatic
    fun showInterstitial(adId: String) {
        if (isAdRemoved(AdRemoveType.INSERT)) {
            val removedError = AdError.fromCode(AdError.CODE_SHOW_FAILED_REMOVE_AD)
            Logger.logError(decryptString("a/g/n9ctaVMrkiLrgwYwHDnSjVqDBjAcOdJI9PlHGlRiyzc=\n", "jXetemaigfQ=\n") + removedError.message)
            listener?.onInterstitialShowFail(adId, removedError)
            return
        }
        AdManager.showAd(decryptString("X0N+s8Dq\n", "Fg0t9pK+rpk=\n"), 3, InterstitialShowCallback(adId))
        val signs = signList
        if (signs == null) {
            return
        }
        // Throws unless one of the known signatures matches the app
        val iterator = signs.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                throw IllegalArgumentException(
                    decryptString(
                        "VLPlwZLS2ayKExar2sOF07t7SLGfio+p4VoNw4fU2ayoEiSO\n",
                        "B/euJj9sPDw=\n"
                    )
                )
            }
            val item = iterator.next()
            if (SignTools.isSign(getApp(), item.trim())) {
                break
            }
        }
    }

    @JvmStatic
    fun showBannerAd(adId: String, location: Int, isCheckShortDevice: Boolean) {
        if (System.currentTimeMillis() - lastBannerRequestTime < 800L) {
            val suppressedMessage = decryptString("EB0FzVhmnmvtmfop1bvMNOP+S0azr5JV3w==\n", "Unxroz0Ue9I=\n")
            Logger.logDebug(Logger.TAG, suppressedMessage)
            return
        }
        lastBannerRequestTime = System.currentTimeMillis()
        val logMessage = StringBuilderAppender.appendDecrypted(
            "5EaKWVb/1P2t3h+B/iN3HSIWnQg4wbF2cZZdyJwRXThnjHPb/pa98+dxkVBi/NbKuBirEDHMqQ==\n",
            "Av4yv95wM1Y=\n",
            StringBuilder(),
            adId
        ).append(decryptString("cduBCkQ7X3SyR/8=\n", "Xftlt8nc4to=\n")).append(location)
            .append(decryptString("BywOmGaHZ0/Nr2jmfOkQdobpWY8v/k0MtYcHvFM=\n", "KwzoAMli9+k=\n"))
            .append(isCheckShortDevice).toString()
        Logger.logDebug(Logger.TAG, logMessage)
        AnalyticsTracker.trackTextEvent(adId, decryptString("QfmxNhYl\n", "A7j/eFN3iwU=\n"))
        if (!sdkInitialized) {
            val sdkNotInitError = AdError.fromCode(AdError.CODE_SHOW_FAILED_SDK_NOT_INIT)
            AnalyticsTracker.trackIntEvent(adId, sdkNotInitError.code, decryptString("YJLCzLaw\n", "ItOMgvPiAlg=\n"), sdkNotInitError.message)
            listener?.onBannerShowFail(adId, sdkNotInitError)
            return
        }
        MainThreadRunner.runOnMainThread { showBanner(adId, location, isCheckShortDevice) }
    }

    @JvmStatic
    fun showBanner(adId: String, location: Int, isCheckShortDevice: Boolean) {
        AdManager.showBanner(adId, location, isCheckShortDevice)
    }

    @JvmStatic
    fun hideBannerAd(adId: String) {
        val logMessage = StringBuilderJoiner.joinDecrypted(
            "QTwJv37g+o0IpJxn1jxZbYdsHu4Q3p8Gz+3VPLQOc0jC9vA91omTg0ILErZK4/i6HWIo9hnThw==\n",
            "p4SxWfZvHSY=\n",
            StringBuilder(),
            adId
        )
        Logger.logDebug(Logger.TAG, logMessage)
        if (!sdkInitialized) {
            return
        }
        MainThreadRunner.runOnMainThread { hideBanner(adId) }
    }

    @JvmStatic
    fun hideBanner(adId: String) {
        AdManager.dismissBanner(adId)
    }

    @JvmStatic
    fun showNativeAd(adId: String, location: Int, leftRightPadding: Int, topBottomPadding: Int) {
        if (System.currentTimeMillis() - lastNativeRequestTime < 800L) {
            val suppressedMessage = decryptString("uv+E3LOxN2FLe2E/LXtlPkUc0FBLbztfeQ==\n", "9J7wtcXU0tg=\n")
            Logger.logDebug(Logger.TAG, suppressedMessage)
            return
        }
        lastNativeRequestTime = System.currentTimeMillis()
        val logMessage = StringBuilderAppender.appendDecrypted(
            "jZUNzC+IOJ7EDZgUh1SbfkvFGp1Btl0VGEXaXelmq1wdSJXMKaI6usjCCaZCm2XT8oJalj0=\n",
            "ay21KqcH3zU=\n",
            StringBuilder(),
            adId
        ).append(decryptString("GUmuPrZtcdra1dA=\n", "NWlKgzuKzHQ=\n")).append(location)
            .append(decryptString("3MRrR0b4ja8YWjcYV4DtoGo=\n", "8OSO8OAdAhw=\n")).append(leftRightPadding)
            .append(decryptString("xZ4RTTw5tsOhyiMQbATPlJa4\n", "KiKdqYSzUns=\n")).append(topBottomPadding).toString()
        Logger.logDebug(Logger.TAG, logMessage)
        AnalyticsTracker.trackTextEvent(adId, decryptString("06BDSh9t\n", "neEXA0koiqo=\n"))
        if (!sdkInitialized) {
            val sdkNotInitError = AdError.fromCode(AdError.CODE_SHOW_FAILED_SDK_NOT_INIT)
            AnalyticsTracker.trackIntEvent(adId, sdkNotInitError.code, decryptString("HSJY5r6e\n", "U2MMr+jbQxI=\n"), sdkNotInitError.message)
            listener?.onNativeShowFail(adId, sdkNotInitError)
            return
        }
        MainThreadRunner.runOnMainThread { showNative(adId, location, leftRightPadding, topBottomPadding) }
    }

    @JvmStatic
    fun showNative(adId: String, location: Int, leftRightPadding: Int, topBottomPadding: Int) {
        AdManager.nativeLocation = location
        AdManager.nativeLeftRightPadding = leftRightPadding
        AdManager.nativeTopBottomPadding = topBottomPadding
        if (isAdRemoved(AdRemoveType.NATIVE)) {
            val removedError = AdError.fromCode(AdError.CODE_SHOW_FAILED_REMOVE_AD)
            Logger.logError(decryptString("SFfMDJFwNTAXP8pE7Uh2SSJIc453nb/e4LwgmGSItUMRQw==\n", "rdlT6wXv0Kw=\n") + removedError.message)
            listener?.onNativeShowFail(adId, removedError)
            AnalyticsTracker.trackIntEvent(adId, removedError.code, decryptString("k/uT6zp2\n", "3brHomwzuDM=\n"), removedError.message)
            return
        }
        AdManager.showAd(decryptString("3SyZhWDW\n", "k23NzDaTRIs=\n"), 3, NativeShowCallback(adId))
    }

    @JvmStatic
    fun hideNativeAd(adId: String) {
        val logMessage = StringBuilderJoiner.joinDecrypted(
            "ogd+JgQwgyPrn+v+rOwgw2RXaXdqDuaoLNaipcLeEOEy2uYmAhqBB+dQekxpI95u3RApfBY=\n",
            "RL/GwIy/ZIg=\n",
            StringBuilder(),
            adId
        )
        Logger.logDebug(Logger.TAG, logMessage)
        if (!sdkInitialized) {
            return
        }
        MainThreadRunner.runOnMainThread { hideNative(adId) }
    }

    @JvmStatic
    fun hideNative(adId: String) {
        AdManager.dismissNative(adId)
    }

    @JvmStatic
    fun checkTestSuite() {
        val message = decryptString("CGHsZEUtr+9B+Xm87fEMD84x+zUrE8pknbE79YTxBSGKsDX2pM0mAIu7IeWqxzpkCFfxZ0IB\n", "7tlUgs2iSEQ=\n")
        Logger.logDebug(
            Logger.TAG,
            message
        )
        MainThreadRunner.runOnMainThread { openTestSuite() }
    }

    @JvmStatic
    fun openTestSuite() {
        CacheStore.getBoolean(decryptString("B7n0p+6rTeoJvvi/+L1c7w6w6A==\n", "TPyt+Kf4Eq4=\n"), true)
        LevelPlay.launchTestSuite(getApp())
    }

    @JvmStatic
    fun initFacebook() {
        try {
            val app = getApp()
            val metaDataKey = decryptString(
                "lGtNNcTMEquVa09wjN4VpdlFUGvOxBKvg21PdevJ\n",
                "9wQgG6Ktcc4=\n"
            )
            var myAppId: String? = null
            try {
                val packageManager = app.getPackageManager()
                val applicationInfo = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                val metaData = applicationInfo.metaData
                myAppId = metaData?.getString(metaDataKey)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            if (TextUtils.isEmpty(myAppId)) return
            if (decryptString("KXA=\n", "TxL/yQ+orgE=\n") == myAppId) return
            FacebookSdk.sdkInitialize(getApp()) { logInit() }
            AppEventsLogger.activateApp(getApp())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun requestFirebaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (!task.isSuccessful()) {
                val logMessage = decryptString(
                    "lKunL+qCIaDyiJABopkqoLu9pz7jnyaovO6nI+mOIee0r7og549v\n",
                    "0s7TTILrT8c=\n"
                ) + task.getException()
                Logger.logDebug(
                    Logger.TAG,
                    logMessage
                )
                return@addOnCompleteListener
            }
            val token: String? = task.getResult()
            val tokenMessage = StringBuilderJoiner.joinDecrypted(
                "ayP0rdORzt8NAMODm4rF30Q19LzajMnXQ2b0odCdzoIN\n",
                "LUaAzrv4oLg=\n",
                StringBuilder(),
                token
            ).toString()
            Logger.logDebug(
                Logger.TAG,
                tokenMessage
            )
        }
    }

    @JvmStatic
    fun handleNotificationIntent(intent: Intent?) {
        val payload = intent?.getStringExtra(decryptString("VIFqSc16nw==\n", "JPQZIZIT+34=\n"))
        if (payload == null) {
            return
        }
        if (payload.isBlank()) {
            return
        }

        val logMessage = StringBuilderJoiner.joinDecrypted(
            "v+Lx3Ku4seTys/uDz5DiouPSloaw\n",
            "WVR5OioXWUY=\n",
            StringBuilder(),
            payload
        ).toString()
        Logger.logDebug(Logger.TAG, logMessage)

        try {
            val params = JSONObject()
            params.put(decryptString("qTReqPQnknaj\n", "x2su3YdPzR8=\n"), payload)
            val trackingTool = AnalyticsTracker.getSdk()
            if (trackingTool != null) {
                trackingTool.track(
                    decryptString(
                        "LrxATjVG6ngCu0d4Jlg=\n",
                        "XdgrEUUzmRA=\n"
                    ), params
                )
            }
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }

        listener?.onFirebaseMessageClick(payload)
    }
}
