package app.ads

import app.ads.AdCallback
import com.fenvobex.lib_ad.sdk.enums.AdError

class BannerAdListener(@JvmField val placementId: String) :
    AdCallback {
    override fun onAdShown() {
        val context = AdSdkHolder.application
        AdSdkHolder.listener?.onBannerShow(placementId)
    }

    override fun onAdShowFailed(error: AdError) {
        val context = AdSdkHolder.application
        AdSdkHolder.listener?.onBannerShowFail(placementId, error)
    }

    override fun onAdClosed(userEarnedReward: Boolean) {
        AdSdkHolder.listener?.onBannerRemoved(placementId)
    }
}
