package app.openad

import app.adloader.AdEvent
import app.strings.StringFogDecoder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AppOpenFullScreenCallback(
    private val owner: AppOpenAdLoader,
    private val location: String
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        owner.timer?.cancel()
        owner.setState(AdEvent.IDLE)
        owner.appOpenAd = null
        owner.listener?.onAdError(
            location, com.fenvobex.lib_ad.sdk.enums.AdError.create(
                com.fenvobex.lib_ad.sdk.enums.AdError.CODE_SHOW_FAILED_AD_FAIL,
                StringFogDecoder.decryptString( "gFX7l3IEJaTeHO7MLxxJ19ZssNdwaGeDj03ynHYFolYylz4H8A==\n" ,"Z/lXc8qNwzI=\n") + owner.adUnitId + StringFogDecoder.decryptString( "rX+Kun2AQg==\n" ,"gV/p1RnleBo=\n") + error.code + StringFogDecoder.decryptString( "coRNFNKP\n" ,"XqQgZ7W1Hw0=\n") + error.message + '）'
            )
        )
    }

    override fun onAdClicked() {
        owner.listener?.onAdClicked(location, StringFogDecoder.decryptString( "ryeD2S8=\n" ,"zkPutk160ig=\n"), owner.revenue)
    }

    override fun onAdImpression() {
    }

    override fun onAdDismissedFullScreenContent() {
        owner.appOpenAd = null
        owner.setState(AdEvent.IDLE)
        owner.listener?.onAdClosed(location, true)
    }
}
