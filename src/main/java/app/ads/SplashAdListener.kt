package app.ads

import app.adloader.AdLoadListener as AdCallback
import com.fenvobex.lib_ad.sdk.enums.AdError

class SplashAdListener(@JvmField val placementId: String) :
    AdCallback {
    override fun onLoaded() {
        val context = AdSdkHolder.application
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdShow(placementId)
    }

    override fun onFailed(error: AdError) {
        val context = AdSdkHolder.application
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdShowFail(placementId, error)
    }

    override fun onResult(userEarnedReward: Boolean) {
        val context = AdSdkHolder.application
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdClose(placementId)
    }
}
