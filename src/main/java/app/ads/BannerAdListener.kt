package app.ads

import app.adloader.AdShowListener as AdCallback
import com.fenvobex.lib_ad.sdk.enums.AdError

class BannerAdListener(@JvmField val placementId: String) :
    AdCallback {
    override fun onShown() {
        AdSdkHolder.listener?.onBannerShow(placementId)
    }

    override fun onShowFailed(error: AdError) {
        AdSdkHolder.listener?.onBannerShowFail(placementId, error)
    }

    override fun onClosed(userEarnedReward: Boolean) {
        AdSdkHolder.listener?.onBannerRemoved(placementId)
    }
}
