package app.ads

import app.adloader.AdLoadListener
import com.fenvobex.lib_ad.sdk.enums.AdError

class InterstitialCallback(@JvmField val placementId: String) :
    AdLoadListener {
    override fun onLoaded() {
        AdSdkHolder.listener?.onInterstitialShow(placementId)
    }

    override fun onFailed(error: AdError) {
        AdSdkHolder.postHideLoading()
        AdSdkHolder.listener?.onInterstitialShowFail(placementId, error)
    }

    override fun onResult(success: Boolean) {
        AdSdkHolder.listener?.onInterstitialClose(placementId)
    }
}
