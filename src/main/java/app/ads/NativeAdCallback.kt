/*
 * Relays a native ad's show events to AdSdkHolder's listener under one placement ID. On close it
 * also removes the placement from AdManager.activeNativeAds before it reports the removal.
 */
package app.ads

import app.adloader.AdShowListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class NativeAdCallback(@JvmField val placementId: String) :
    AdShowListener {
    override fun onShown() {
        AdSdkHolder.listener?.onNativeShow(placementId)
    }

    override fun onShowFailed(error: AdError) {
        AdSdkHolder.listener?.onNativeShowFail(placementId, error)
    }

    override fun onClosed(success: Boolean) {
        AdManager.activeNativeAds.remove(placementId)
        AdSdkHolder.listener?.onNativeRemoved(placementId)
    }
}
