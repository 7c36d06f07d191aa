package app.ads

import app.adloader.AdShowListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class SplashAdListener(@JvmField val placementId: String) :
    AdShowListener {
    override fun onShown() {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdShow(placementId)
    }

    override fun onShowFailed(error: AdError) {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdShowFail(placementId, error)
    }

    override fun onClosed(userEarnedReward: Boolean) {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onSplashAdClose(placementId)
    }
}
