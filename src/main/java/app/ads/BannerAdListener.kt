package app.ads

import app.adloader.AdShowListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class BannerAdListener(@JvmField val placementId: String) :
    AdShowListener {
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
