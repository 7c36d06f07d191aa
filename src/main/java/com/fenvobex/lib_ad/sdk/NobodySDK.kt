package com.fenvobex.lib_ad.sdk

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.VibrationEffect
import app.billing.BillingManager
import app.billing.checkSignList
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.gson.JsonSyntaxException
import com.fenvobex.lib_ad.R
import com.fenvobex.lib_ad.sdk.bean.GoogleAdvertisingListener
import com.fenvobex.lib_ad.sdk.bean.ProductBean
import com.fenvobex.lib_ad.sdk.bean.PurchaseBean
import com.fenvobex.lib_ad.sdk.enums.AdRemoveType
import com.fenvobex.lib_ad.sdk.enums.BillingErrorType
import app.tracking.AnalyticsTracker
import app.tracking.CacheStore
import app.tracking.DeviceId
import app.tracking.GsonHelper
import app.tracking.Logger
import app.tracking.ScreenUtils
import app.tracking.VibrationHelper
import consent.ConsentFormHelper
import app.ads.AdSdkHolder as NobodyAdManager
import app.ads.OnceCallback
import java.lang.ref.SoftReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import remoteconfig.RemoteConfigHolder
import app.strings.StringFogDecoder

/**
 * 描述：NobodySDK 对外接口
 * 广告、内购、震动与数据统计的入口，具体实现由 NobodyAdManager、BillingManager 等处理
 */
object NobodySDK {
    /**
     * 1.注册监听
     */
    fun registerNobodySDKListener(activity: Activity, listener: NobodySDKListener) {
        NobodyAdManager.currentActivityRef = SoftReference(activity)
        if (!NobodyAdManager.isMainProcess(activity)) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("paEXzEA95AWg7gfGQy3ENY68O8xGK9M4uIo+7003wySFqwdFsv1R8n4n6SPM4jakY1OQBK+hO9cO\nUt1HnP9Q+1Qp3Sg=\n", "6851oyREt0E=\n"))
            return
        }
        if (!NobodyAdManager.isInitStarted) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("ImkYOcMnsDMHJhcj1CrDNA1qFnbOMIojRC9aMM4skCM=\n", "bAZ6Vqde41c=\n"))
            return
        }

        Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("qVS2KxeLZQ8tiHq3wmNAhdR59n4S\n", "T+cezpEHK2A=\n"))
        NobodyAdManager.currentActivityRef = SoftReference(activity)
        NobodyAdManager.listener = listener

        if (FacebookSdk.isInitialized()) {
            NobodyAdManager.fbAppEventsLogger = AppEventsLogger.newLogger(activity)
        }

        if (!NobodyAdManager.consentRequested) {
            NobodyAdManager.consentRequested = true
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("hHfXEjy7y2ZT3zt6dqum\n", "0TqH+pMMLdc=\n"))
            val once = Ref.BooleanRef()
            NobodyAdManager.currentActivityRef.get()?.let {
                ConsentFormHelper.requestConsent(it, OnceCallback(once))
            }
        }

        val intent = activity.intent
        NobodyAdManager.handleNotificationIntent(intent)
    }

    /**
     * 2.获取 Adjust 的 Creative
     */
    fun getAdjustCreative(): String = NobodyAdManager.getAdjustCreative()

    /**
     * 3.获取 Adjust 的 Campaign
     */
    fun getAdjustCampaign(): String = NobodyAdManager.getAdjustCampaign()

    /**
     * 4.获取 Adjust 的 Network
     */
    fun getAdjustNetwork(): String = NobodyAdManager.getAdjustNetwork()

    /**
     * 5.获取 Adjust 的 Adgroup
     */
    fun getAdjustAdgroup(): String = NobodyAdManager.getAdjustAdgroup()

    /**
     * 广告桥接 - 显示 IronSource 的 Mediation 调试窗口
     */
    fun showISMediationDebugger() {
        NobodyAdManager.checkTestSuite()
    }

    /**
     * 广告桥接 - 显示 Banner 广告
     */
    fun showBannerAd(adScene: String, location: Int, isCheckShortDevice: Boolean) {
        NobodyAdManager.showBannerAd(adScene, location, isCheckShortDevice)
    }

    /**
     * 广告桥接 - 关闭 Banner 广告
     */
    fun hideBannerAd(adScene: String) {
        NobodyAdManager.hideBannerAd(adScene)
    }

    /**
     * 广告桥接 - 显示 Native 广告
     */
    fun showNative(adScene: String, location: Int, leftRightPadding: Int, topBottomPadding: Int) {
        NobodyAdManager.showNativeAd(adScene, location, leftRightPadding, topBottomPadding)
    }

    /**
     * 广告桥接 - 关闭 Native 广告
     */
    fun hideNative(adScene: String) {
        NobodyAdManager.hideNativeAd(adScene)
    }

    /**
     * 广告桥接 - 显示激励广告
     */
    fun showRewardAd(adScene: String) {
        NobodyAdManager.showRewardVideoAd(adScene)
    }

    /**
     * 广告桥接 - 显示插屏广告
     */
    fun showInterAd(adScene: String) {
        NobodyAdManager.showInterstitialAd(adScene)
    }

    /**
     * 获取谷歌发起一次性购买
     */
    fun purchase(activity: Activity, productId: String) {
        if (System.currentTimeMillis() - NobodyAdManager.lastPurchaseClickTime < 800) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("4VaILkHVnPC+BJRI2ID65OBlqA==\n", "CeIlyvhldF8=\n"))
            return
        }

        NobodyAdManager.lastPurchaseClickTime = System.currentTimeMillis()
        val sb = StringBuilder()
        sb.append(StringFogDecoder.decryptString("M58u6WT/5O56B7sxzCNHDvXPObgKwYFlpVLkbIQRcCD1wRiqCf+gafXCA4kJ44IMkR22\n", "1SeWD+xwA0U=\n")).append(productId)
        Logger.logDebug(Logger.TAG, sb.toString())

        NobodyAdManager.postShowLoading()

        val isGooglePlayServiceConnect = BillingManager.isConnected
        val isBillingReady = BillingManager.billingReady
        if (isBillingReady) {
            BillingManager.lastProductId = productId
            BillingManager.billingHelper.purchase(activity, productId)
            CoroutineScope(Dispatchers.IO).launch {
                checkSignList()
            }
        } else {
            NobodyAdManager.postHideLoading()

            NobodyAdManager.listener?.onProductPurchaseFail(productId, 999999, BillingErrorType.PRODUCT_NOT_EXIST.toString(), StringFogDecoder.decryptString("2aFfkvsrIlTWvRo=\n", "t85/4o5ZQTw=\n"))
        }
    }

    /**
     * 获取谷歌发起订阅购买
     */
    fun subscribe(activity: Activity, productId: String) {
        if (System.currentTimeMillis() - NobodyAdManager.lastPurchaseClickTime < 800) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("3ZTPoRC/3jyC3NzKqN+4KNy94A==\n", "NTptSIg6NpM=\n"))
            return
        }

        NobodyAdManager.lastPurchaseClickTime = System.currentTimeMillis()
        val sb = StringBuilder()
        sb.append(StringFogDecoder.decryptString("wswzSEygs9CLVKaQ5HwQMAScJBkintZbVwHp3addPRlBVG0gYcrb2AhUbjtCysf6bTCxjg==\n", "JHSLrsQvVHs=\n")).append(productId)
        Logger.logDebug(Logger.TAG, sb.toString())

        NobodyAdManager.postShowLoading()

        val isGooglePlayServiceConnect = BillingManager.isConnected
        val isBillingReady = BillingManager.billingReady
        if (isBillingReady) {
            BillingManager.lastProductId = productId
            BillingManager.billingHelper.subscribe(activity, productId)
            CoroutineScope(Dispatchers.IO).launch {
                checkSignList()
            }
        } else {
            NobodyAdManager.postHideLoading()

            NobodyAdManager.listener?.onProductPurchaseFail(productId, 999999, BillingErrorType.PRODUCT_NOT_EXIST.toString(), StringFogDecoder.decryptString("VUdI8oJpYNlaWw0=\n", "OyhogvcbA7E=\n"))
        }
    }

    /**
     * 检查一次性购买是否有效
     */
    fun isNonConsumableValid(productId: String): Boolean {
        val sb = StringBuilder()
        sb.append(StringFogDecoder.decryptString("yxaEaFqB/Y+CjhGw8l1ebw1Gkzk0v5gERN1y4bxNdUpe21HvsGJ/ckzCVery6JSByCGfovLrj6LI\nPb3HljQ6\n", "La48jtIOGiQ=\n")).append(productId)
        Logger.logDebug(Logger.TAG, sb.toString())

        val isGooglePlayServiceConnect = BillingManager.isConnected
        val cachedProductIds = CacheStore.getBoolean(StringBuilder().append(StringFogDecoder.decryptString("XGgxjKRbMT1UYiaAv1k+IFtoN5quSy0nVHI=\n", "Fy1o0+oUf2I=\n")).append(productId).toString(), false)
        return cachedProductIds
    }

    /**
     * 检查订阅是否有效
     */
    fun isSubscribeValid(productId: String): Boolean {
        val sb = StringBuilder()
        sb.append(StringFogDecoder.decryptString("n1rxRS1j8mrWwmSdhb9RilkK5hRDXZfhEJEa1sefdrMQgCz1xIB8pVkExwZAY7btWQfcJUB/lIg9\n2Gk=\n", "eeJJo6XsFcE=\n")).append(productId)
        Logger.logDebug(Logger.TAG, sb.toString())

        val isGooglePlayServiceConnect = BillingManager.isConnected
        val purchaseHistory = BillingManager.successPurchases
        if (purchaseHistory.isEmpty()) return false

        for (purchaseBean in purchaseHistory) {
            if (productId == purchaseBean.product) return true
        }

        return false
    }

    /**
     * 获取所有商品详情 List
     */
    val productInfoList: List<ProductBean>
        get() {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("tboSzBtjaev8IocUs7/KC3PqBZ11XQxgNGfeeuGD6jUwduNE9YPCKSB2iswdSWvP8A==\n", "UwKqKpPsjkA=\n"))
            return BillingManager.productList
        }

    /**
     * 获取支付历史
     */
    val purchasedInfoList: List<PurchaseBean>
        get() {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("+cqrUv86m6+wUj6KV+Y4Tz+avAORBP4keBdn5ALHH2x+AXbQPtsaa1MbYMBXU/Kh+v2w\n", "H3ITtHe1fAQ=\n"))

            val isGooglePlayServiceConnected = BillingManager.isConnected
            val purchaseBeans = arrayListOf<PurchaseBean>()

            if (BillingManager.pendingPurchases.isNotEmpty()) {
                purchaseBeans.addAll(BillingManager.pendingPurchases)
            }

            if (BillingManager.successPurchases.isNotEmpty()) {
                purchaseBeans.addAll(BillingManager.successPurchases)
            }

            return purchaseBeans
        }

    /**
     * google play 应用内评论
     */
    fun requestGooglePlayReview(activity: Activity) = NobodyAdManager.postRequestReview(activity)

    /**
     * 初始化 Firebase 消息
     */
    fun initFirebaseMessage(activity: Activity, messageIntent: Intent) = NobodyAdManager.handleLaunchIntent(activity, messageIntent)

    /**
     * 权限回调
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (999 == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("a0cF5zH+qWlRQR7gJLe6bVdFGP0k/qVmBU8D7znjr2w=\n", "JShxjleXygg=\n"))
                AnalyticsTracker.setTrackingEnabled(true)
            } else {
                Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("u6meaTEslvGJyqMmITnYuJKeui87LpmilIW9OnI6kaKVhaY9ch23ham1nQYGBL6fvquHAB0Dq/aN\nj6EkOz6Lv5KE\n", "/erTSVJN+NY=\n"))
                AnalyticsTracker.setTrackingEnabled(false)
            }
        }
    }

    /**
     * 处理新的 Intent
     */
    fun onNewIntent(intent: Intent) {
        Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("VsNHJnM7IOpyzmJyeTsa\n", "BYcMBhxVbo8=\n"))
        NobodyAdManager.handleNotificationIntent(intent)
    }

    /**
     * 谷歌震动
     */
    fun vibrate(milliseconds: Long) {
        val log = StringBuilder().append(StringFogDecoder.decryptString("JAZMlXqydwptntlN0m7U6uJWW8QUjBJIXjkR+VrbHgQnMVdTG6EXREgWEuRE1AUeLQJu\n", "wr70c/I9kKE=\n")).append(milliseconds).append(StringFogDecoder.decryptString("7fpXztID+2Oqo2edqz640w==\n", "AkbbJ06EHuk=\n")).append(VibrationEffect.DEFAULT_AMPLITUDE)
        Logger.logDebug(Logger.TAG, log.toString())

        if (!NobodyAdManager.isInitStarted) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("Xf1V1LSdfh9YslrOo5ANOHL+W5u5ikQvO7sX3bmWXi8=\n", "E5I3u9DkLVs=\n"))
            return
        }

        VibrationHelper.vibrateOneShot(NobodyAdManager.getApp(), milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
    }

    /**
     * 谷歌震动
     */
    fun vibrate(milliseconds: Long, amplitude: Int) {
        val log = StringBuilder().append(StringFogDecoder.decryptString("JAZMlXqydwptntlN0m7U6uJWW8QUjBJIXjkR+VrbHgQnMVdTG6EXREgWEuRE1AUeLQJu\n", "wr70c/I9kKE=\n")).append(milliseconds).append(StringFogDecoder.decryptString("7fpXztID+2Oqo2edqz640w==\n", "AkbbJ06EHuk=\n")).append(amplitude)
        Logger.logDebug(Logger.TAG, log.toString())

        if (!NobodyAdManager.isInitStarted) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("Xf1V1LSdfh9YslrOo5ANOHL+W5u5ikQvO7sX3bmWXi8=\n", "E5I3u9DkLVs=\n"))
            return
        }

        VibrationHelper.vibrateOneShot(NobodyAdManager.getApp(), milliseconds, amplitude)
    }

    /**
     * 谷歌震动
     */
    fun vibratePattern(pattern: LongArray?, amplitudes: IntArray?, repeat: Int) {
        val journal = StringBuilder()
        journal.append(StringFogDecoder.decryptString("tC4wEbHHtjv9tqXJGRsV23J+J0Df+dN5zhFtfZGu3zW3GSvX0NTWddg+bl+Yre0fvSoS\n", "UpaI9zlIUZA=\n"))
            .append(GsonHelper.getGson().toJson(pattern))
            .append(StringFogDecoder.decryptString("CmrFSmKnPSTD9pYzX+RYMLw=\n", "Jkos1uVCt4w=\n"))
            .append(GsonHelper.getGson().toJson(amplitudes))
            .append(StringFogDecoder.decryptString("9pPySQ9yFDRtFQ==\n", "GS9+O2oCcVU=\n"))
            .append(repeat)
        Logger.logDebug(Logger.TAG, journal.toString())

        if (!NobodyAdManager.isInitStarted) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("/tAhc5Tv9037ny5pg+KEatHTLzyZ+M19mJZjepnk130=\n", "sL9DHPCWpAk=\n"))
            return
        }

        VibrationHelper.vibrateWaveform(NobodyAdManager.getApp(), pattern, amplitudes, repeat)
    }

    /**
     * 谷歌震动，按指定的时间间隔和振幅震动
     *
     * @param pattern   震动的时间间隔，单位为毫秒
     * @param amplitude 震动的振幅
     * @param isRepeat  指定是否重复
     */
    fun vibratePattern(pattern: LongArray, amplitude: Int, isRepeat: Boolean) {
        val journal = StringBuilder()
        journal.append(StringFogDecoder.decryptString("tEvekzW+Lvn900tLnWKNGXIbycJbgEu7znSD/xXXR/e3fMVVVK1Ot9hbgN0c1HXdvU/8\n", "UvNmdb0xyVI=\n"))
            .append(GsonHelper.getGson().toJson(pattern))
            .append(StringFogDecoder.decryptString("l1ttRGgcAzJexz49VV9mJiE=\n", "u3uE2O/5iZo=\n"))
            .append(GsonHelper.getGson().toJson(amplitude))
            .append(StringFogDecoder.decryptString("eiY4wNMBq5IzczOrrgrDOA==\n", "lZq0JkuuTgI=\n"))
            .append(isRepeat)
        Logger.logDebug(Logger.TAG, journal.toString())

        if (!NobodyAdManager.isInitStarted) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("ICXYb0GGL7Mlatd1VotclA8m1iBMkRWDRmOaZkyND4M=\n", "bkq6ACX/fPc=\n"))
            return
        }

        VibrationHelper.vibrateOneShotPattern(NobodyAdManager.getApp(), pattern, amplitude, isRepeat)
    }

    /**
     * 取消谷歌所有震动
     */
    fun vibrateCancel() {
        Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("65IvVS/Y9hGiCrqNhwRV8S3COARB5pNfgrxxBS8heNh/S+PW\n", "DSqXs6dXEbo=\n"))

        if (!NobodyAdManager.isInitStarted) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("2zFeHEGJJrfeflEGVoRVkPQyUFNMnhyHvXccFUyCBoc=\n", "lV48cyXwdfM=\n"))
            return
        }

        VibrationHelper.vibrator?.cancel()
    }

    /**
     * 获取谷歌广告ID
     */
    fun getGoogleAdvertisingId(listener: GoogleAdvertisingListener) {
        Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("88QUwBG1URW6XIEYuWny9TUbyVLeVdnZeRntQu9fxMp8D8VI/nPSnvPyCcMWmQ==\n", "FXysJpk6tr4=\n"))

        val cacheAdvertisingId = DeviceId.getCachedDeviceId()
        if (cacheAdvertisingId.isNullOrBlank()) {
            DeviceId.advertisingListener = listener

            val context = NobodyAdManager.getApp()
            val advertisingId = Ref.ObjectRef<String>()
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                DeviceId.loadAdvertisingId(context, advertisingId)
            }
        } else {
            DeviceId.advertisingListener = null
            listener.onGoogleAdvertisingIdGet(cacheAdvertisingId!!)
        }
    }

    /**
     * 获取 SDK 版本名
     */
    val sdkVersionName: String
        get() {
            val context = NobodyAdManager.getApp()
            return context.getString(R.string.nobody_sdk_version)
        }

    /**
     * 判断当前手机是不是窄屏
     */
    fun isShortDevice(activity: Activity) = ScreenUtils.hasWideAspectRatio(activity)

    /**
     * 记录关卡胜利日志
     */
    fun setLevelWin(levelId: Int) {
        Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("UnIJkQlHWYcb6pxJoZv6Z5QtHds=\n", "tMqxd4HIviw=\n") + levelId + StringFogDecoder.decryptString("yksELtiHefWzKz9i\n", "L863y1UmkXY=\n"))
    }

    /**
     * 显示测试面板
     */
    fun showTestPanel() = NobodyAdManager.postOpenTestActivity()

    /**
     * 设置去广告
     */
    fun setRemoveAd(adRemoveType: AdRemoveType, isRemoveAd: Boolean) = NobodyAdManager.setAdRemoved(adRemoveType, isRemoveAd)

    /**
     * 判断 SDK 是否去广告
     */
    fun isRemoveAd(adRemoveType: AdRemoveType) = NobodyAdManager.isAdRemoved(adRemoveType)

    /**
     * 用于数据统计
     */
    fun trackEvent(key: String) {
        val log = StringBuilder()
        log.append(StringFogDecoder.decryptString("8UGVL+ar3Xe42QD3Tnd+lzcRgn6Ilbg6gknLXN7AgFfzQpvpiKqfOZhawnXiBN5mnB2WfwVBQ+Y=\n", "F/ktyW4kOtw=\n")).append(key)
        Logger.logDebug(Logger.TAG, log.toString())

        val cloudConfig = JSONObject()
        val cloudConfigInfo = cloudConfig.toString()
        AnalyticsTracker.track(key, cloudConfigInfo)
    }

    /**
     * 用于数据统计
     */
    fun trackEvent(key: String, jsonStr: String) {
        val log = StringBuilder()
        log.append(StringFogDecoder.decryptString("SD+sUlEpfn4BpzmK+fXdno5vuwM/FxszOzfyIWlCI15KPKKUPyg8MCEk+whVhn1vJWOvArLD4O8=\n", "rocUtNmmmdU=\n")).append(key).append(StringFogDecoder.decryptString("TSTpef8R+OILd2OmW9c=\n", "YQQMyGH3eEU=\n")).append(jsonStr)
        Logger.logDebug(Logger.TAG, log.toString())

        AnalyticsTracker.track(key, jsonStr)
    }

    /**
     * 用于 Adjust 数据统计
     */
    fun trackAdjustEvent(adjustEvent: AdjustEvent) {
        val log = StringFogDecoder.decryptString("bYsNqXRIkBskE5hx3JQz+6vbGvgadvXx71nAPIgjzTtviANvGknSVQSQ\n", "izO1T/zHd7A=\n")
        Logger.logDebug(Logger.TAG, log)

        if (!NobodyAdManager.adjustInitialized) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("6rcMyqyHlfYgN90JO0v7qiF2gxtuG8XpkfMn27WGAjhNT8xaV26U6yA26ik=\n", "q9Nmv9/zcUw=\n"))
            return
        }

        if (adjustEvent == null) {
            Logger.logDebug(Logger.TAG, StringFogDecoder.decryptString("pV6cPKZf8A9v3k3/MZOeU26fE+1kw6AQ3hqXLb9eZ8GhTJMnoc+sDwOTTA==\n", "5Dr2SdUrFLU=\n"))
            return
        }

        Adjust.trackEvent(adjustEvent)

        val shit = StringBuilder().append(StringFogDecoder.decryptString("FFCWt8MPb5Xe0Ed0VMMByd+RxuI=\n", "VTT8wrB7iy8=\n")).append(try {
            GsonHelper.getGson().toJson(adjustEvent)
        } catch (exception: JsonSyntaxException) {
            exception.printStackTrace()
            null
        })
        Logger.logDebug(Logger.TAG, shit.toString())
    }

    /**
     * 请求游戏远程配置
     */
    fun requestGameConfig() {
        val log = StringFogDecoder.decryptString("xsapwpjc3CWPXjwaMAB/xQCWvpP24rnISQx0RnEgXmaf4vaMm7q+A8fDvwT23Z5rr90=\n", "IH4RJBBTO44=\n")
        Logger.logDebug(Logger.TAG, log)
        RemoteConfigHolder.fetchConfig()
    }

    /**
     * 请求 Adjust 配置
     */
    fun requestAdjustInfo() = NobodyAdManager.postFetchAdjustAttribution()
}
