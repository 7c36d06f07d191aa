package app.ads

import app.adloader.AdLoadListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class RewardAdCallback(@JvmField val placementId: String) :
    AdLoadListener {
    override fun onLoaded() {
        AdSdkHolder.listener?.onRewardVideoShow(placementId)
    }

    override fun onFailed(error: AdError) {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onRewardVideoShowFail(placementId, error)
    }

    override fun onResult(success: Boolean) {
        AdSdkHolder.listener?.onRewardVideoClose(placementId, success)
    }
}
