package com.fenvobex.lib_ad.sdk

import android.app.Application
import app.ads.AdSdkHolder as NobodyAdManager
import app.tracking.CacheStore
import remoteconfig.RemoteConfigHolder
import app.strings.StringFogDecoder
import app.tracking.DeviceId
import app.tracking.Logger
import app.tracking.AnalyticsTracker
import cn.thinkingdata.analytics.TDAnalytics
import com.google.firebase.FirebaseApp
import com.fenvobex.lib_ad.R
import com.fenvobex.lib_ad.business.SdkLifecycleObserver
import net.syrovel.NetworkMonitor

class NBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        if (!NobodyAdManager.isMainProcess(this)) return

        // 注册生命周期观察者
        SdkLifecycleObserver.registerObserver()
        NobodyAdManager.application = this

        if (NobodyAdManager.isInitStarted) return
        NobodyAdManager.isInitStarted = true

        CacheStore.init(this)
        NobodyAdManager.loadLocalConfig()
        if (NobodyAdManager.sdkConfig == null) {
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("B1zcN8K56RZ0hwWZgJa9clZxrm7pYUjRC1HMNdic6CJYM+hoio6N\n", "4tRB0mUyDJo=\n"))
            return
        }
        //config show
        Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("WGTRKBKhnKBSQFTO/j4gXywr\n", "FguzR3bYvPM=\n") + NobodyAdManager.getApp().getString(R.string.nobody_sdk_version))
        // 初始化firebase
        FirebaseApp.initializeApp(NobodyAdManager.getApp())
        // 初始化远程配置
        RemoteConfigHolder.init()

        // 初始化广告标识符
        DeviceId.init(NobodyAdManager.getApp())

        NetworkMonitor.register()
        //thinkingdata sdk init
        if (NobodyAdManager.sdkConfig != null) {
            AnalyticsTracker.initSdk(NobodyAdManager.getApp(), NobodyAdManager.sdkConfig!!)
            TDAnalytics.enableAutoTrack(51)
        }

        NobodyAdManager.initFacebook()
    }
}
