package app.ads

import app.adloader.AdUnitSlot
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.AnalyticsTracker
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.fenvobex.lib_ad.sdk.enums.AdSdkInitState

class InterstitialShowCallback(@JvmField val placementId: String) :
    Function1<AdUnitSlot?, Boolean> {
    override fun invoke(ad: AdUnitSlot?): Boolean {
        if (ad != null) {
            ad.show(placementId, InterstitialCallback(placementId))
        } else {
            val state: AdSdkInitState = AdManager.initState
            val error: AdError
            when (state) {
                AdSdkInitState.NOT_INIT -> error = AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_SDK_NOT_INIT)
                AdSdkInitState.INIT_FAILED -> error = AdError(
                    AdError.CODE_SHOW_FAILED_AD_SDK_INIT_FAIL,
                    String.format(
                        AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_SDK_INIT_FAIL).message,
                        AdManager.initError
                    )
                )
                AdSdkInitState.INIT_SUCCESS -> error = AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_NOT_READY)
            }
            AdSdkHolder.listener?.onInterstitialShowFail(placementId, error)
            AnalyticsTracker.trackIntEvent(
                placementId,
                error.code,
                StringDecoder.decryptString("jA8FuY4U\n", "xUFW/NxAHHs=\n"),
                error.message
            )
            AdSdkHolder.postHideLoading()
            AdManager.refillAds(
                StringDecoder.decryptString(
                    "5xjvhmXy\n",
                    "rla8wzem/ic=\n"
                )
            )
        }
        return true
    }
}
