package app.ads

import app.adloader.AdLoadListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class NativeAdCallback(@JvmField val placementId: String) :
    AdLoadListener {
    override fun onLoaded() {
        AdSdkHolder.listener?.onNativeShow(placementId)
    }

    override fun onFailed(error: AdError) {
        AdSdkHolder.listener?.onNativeShowFail(placementId, error)
    }

    override fun onResult(success: Boolean) {
        AdManager.activeNativeAds.remove(placementId)
        AdSdkHolder.listener?.onNativeRemoved(placementId)
    }
}
