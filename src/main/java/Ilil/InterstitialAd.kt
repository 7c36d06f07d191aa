package Ilil

import app.adloader.AdEvent
import adloader.AdTracker
import app.adloader.InterstitialLoader
import app.ads.AdSdkHolder
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import app.strings.StringFogDecoder
import app.tracking.MainThreadRunner

class InterstitialAd : InterstitialLoader() {
    var interstitialAd: LevelPlayInterstitialAd? = null
    var impressionData: LevelPlayImpressionData? = null
    var auctionId: String? = null

    val impressionListener = LevelPlayImpressionDataListener { data ->
        if (data.auctionId == auctionId) {
            impressionData = data
        }
    }

    override fun loadAd(placement: String, listener: AdTracker?) {
        this.adUnitId = placement
        this.listener = listener
        if (state != AdEvent.LOADING) {
            postRestartTimer()
            setState(AdEvent.LOADING)
            startTime = System.currentTimeMillis()

            if (AdSdkHolder.currentActivityRef.get() != null) {
                MainThreadRunner.runOnMainThread { createAndLoadAd(placement) }
                listener?.trackAdRequest()
            }
        }
    }

    override fun reload() {
        adUnitId?.let { loadAd(it, listener) }
    }

    override fun isLoaded(): Boolean {
        return (interstitialAd != null && interstitialAd!!.isAdReady).also {
            if (it) {
                setState(AdEvent.LOADED)
            }
        }
    }

    override fun show(newPlacement: String) {
        if (isLoaded()) {
            val activity = AdSdkHolder.currentActivityRef.get()
            val ad = interstitialAd
            if (activity != null && ad != null) {
                ad.showAd(activity)
            }
        } else {
            listener?.onAdError(placement, AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_NOT_READY))
            return
        }
    }

    override fun logTag(): String {
        return StringFogDecoder.decode("1Wh46fe3\n", "nCYrrKXjeco=\n")
    }

    companion object {
        private fun InterstitialAd.createAndLoadAd(placement: String) {
            LevelPlay.removeImpressionDataListener(impressionListener)
            LevelPlay.addImpressionDataListener(impressionListener)
            interstitialAd = LevelPlayInterstitialAd(placement);
            interstitialAd?.run {
                this.setListener(InterstitialListenerAdapter(this@createAndLoadAd))
                this.loadAd()
            }
        }
    }
}
