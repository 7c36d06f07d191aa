/*
 * Relays an interstitial's show events to AdSdkHolder's listener under one placement ID, and drops
 * them when no listener is set. A failed show first posts a loading hide.
 */
package app.ads

import app.adloader.AdShowListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class InterstitialCallback(@JvmField val placementId: String) :
    AdShowListener {
    override fun onShown() {
        AdSdkHolder.listener?.onInterstitialShow(placementId)
    }

    override fun onShowFailed(error: AdError) {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onInterstitialShowFail(placementId, error)
    }

    override fun onClosed(success: Boolean) {
        AdSdkHolder.listener?.onInterstitialClose(placementId)
    }
}
