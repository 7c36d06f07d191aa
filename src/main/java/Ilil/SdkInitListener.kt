package Ilil

import app.ads.AdManager
import android.app.Activity
import com.fenvobex.lib_ad.sdk.enums.AdSdkInitState
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import app.strings.StringFogDecoder.decryptString
import app.tracking.AnalyticsTracker
import ironsource.IronSourceAdapter
import app.tracking.Logger

class SdkInitListener(val activity: Activity, val appKey: String) : LevelPlayInitListener {
    // 初始化的监听器： 初始化成功时，会回调该方法
    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        AdManager.initState =
            AdSdkInitState.INIT_SUCCESS
        AdManager.initError = ""
        IronSourceAdapter.initialized =
            true
        Logger.logDebug(
            Logger.tag,
            decryptString("TQrdc+1mKbdHHZJO+kJ8rEoRxj3NfD+mQQvB\n", "JHiyHb4JXMU=\n")
        )
        AdManager.preloadAds()
        AnalyticsTracker.trackMixedEvent(decryptString("zj4=\n", "h23Xd/dnJOc=\n"), true, 0, "")
    }

    // 初始化的监听器： 初始化失败时，会回调该方法
    override fun onInitFailed(error: LevelPlayInitError) {
        // 更新初始化状态
        AdManager.initState =
            AdSdkInitState.INIT_FAILED
        // 更新初始化的错误信息
        AdManager.initError =
            decryptString("0kjpKGU=\n", "sSeNTVjn3vc=\n") + error.errorCode + decryptString(
                "5DnZZgg=\n",
                "yFSqATV6kaI=\n"
            ) + error.errorMessage
        AnalyticsTracker.trackMixedEvent(
            decryptString("1QI=\n", "nFG7lcZ7HPA=\n"),
            false,
            error.errorCode,
            error.errorMessage
        )
        // 初始化失败后重试
        if (++IronSourceAdapter.retryCount < 5) {
            Logger.logDebug(
                Logger.tag,
                decryptString(
                    "cCbru1x1smt6MaSGS1HncHc98PVpe651fDBraYM=\n",
                    "GVSE1Q8axxk=\n"
                ) + IronSourceAdapter.retryCount + decryptString(
                    "dXutysj9daUwe7beg6B7+3ViodTe7zKyurNe\n",
                    "VQ/Ep62OVdc=\n"
                ) + error.errorMessage
            )
            IronSourceAdapter.initialize(activity, appKey)
        } else {
            Logger.logDebug(
                Logger.tag,
                decryptString(
                    "vBuNNSGZQPG2DMIINr0V6qcGjAgdg0fgsEmxHznWXO28HcI9E59Z5rGGXtcfl02jpwyWKRuTRqI=\n",
                    "1WniW3L2NYM=\n"
                )
            )
            IronSourceAdapter.retryCount =
                0
        }
    }
}
