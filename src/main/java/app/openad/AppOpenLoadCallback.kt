package app.openad

import app.adloader.AdEvent
import app.adloader.BaseAdLoader
import app.strings.StringFogDecoder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

internal class AppOpenLoadCallback(private val loader: AppOpenAdLoader) :
    AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        loader.timer?.cancel()
        loader.setState(AdEvent.LOADED)
        loader.appOpenAd = ad
        loader.listener?.onAdLoaded(
            StringFogDecoder.decryptString( "xXVoiuo=\n" ,"pBEF5Yh5OSM=\n" ),
            BaseAdLoader.toSeconds(System.currentTimeMillis() - loader.startTime)
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.timer?.cancel()
        loader.setState(AdEvent.IDLE)
        loader.listener?.onAdLoadFailed(
            loadAdError.code, loadAdError.message,
            BaseAdLoader.toSeconds(System.currentTimeMillis() - loader.startTime)
        )
    }
}
