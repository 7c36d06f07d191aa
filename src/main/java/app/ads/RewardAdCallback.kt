/*
 * Relays a rewarded video's show events to AdSdkHolder's listener under one placement ID. A failed
 * show first posts a loading hide, and a close passes on the success flag.
 */
package app.ads

import app.adloader.AdShowListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class RewardAdCallback(@JvmField val placementId: String) :
    AdShowListener {
    override fun onShown() {
        AdSdkHolder.listener?.onRewardVideoShow(placementId)
    }

    override fun onShowFailed(error: AdError) {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onRewardVideoShowFail(placementId, error)
    }

    override fun onClosed(success: Boolean) {
        AdSdkHolder.listener?.onRewardVideoClose(placementId, success)
    }
}
