package app.ads

import app.adloader.AdLoadListener as AdCallback
import com.fenvobex.lib_ad.sdk.enums.AdError

class BannerAdListener(@JvmField val placementId: String) :
    AdCallback {
    override fun onLoaded() {
        val context = AdSdkHolder.application
        AdSdkHolder.listener?.onBannerShow(placementId)
    }

    override fun onFailed(error: AdError) {
        val context = AdSdkHolder.application
        AdSdkHolder.listener?.onBannerShowFail(placementId, error)
    }

    override fun onResult(userEarnedReward: Boolean) {
        AdSdkHolder.listener?.onBannerRemoved(placementId)
    }
}
