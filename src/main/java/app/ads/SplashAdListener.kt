package app.ads

import app.ads.AdCallback
import com.fenvobex.lib_ad.sdk.enums.AdError

class SplashAdListener(@JvmField val placementId: String) :
    AdCallback {
    override fun onAdShown() {
        val context = AdSdkHolder.application
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdShow(placementId)
    }

    override fun onAdShowFailed(error: AdError) {
        val context = AdSdkHolder.application
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdShowFail(placementId, error)
    }

    override fun onAdClosed(userEarnedReward: Boolean) {
        val context = AdSdkHolder.application
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdClose(placementId)
    }
}
