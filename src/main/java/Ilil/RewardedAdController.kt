package Ilil

import app.adloader.AdEvent
import adloader.AdTracker
import app.adloader.RewardedLoader
import app.ads.AdSdkHolder
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import app.strings.StringFogDecoder.decryptString
import app.tracking.MainThreadRunner

/**
 * 激励视频广告控制器
 */
class RewardedAdController : RewardedLoader() {
    var rewardedAd: LevelPlayRewardedAd? = null
    var rewarded: Boolean =
        false
    var impressionData: LevelPlayImpressionData? = null
    var auctionId: String? = null
    val impressionListener =
        LevelPlayImpressionDataListener { impressionData ->
            // 只保留当前竞价的展示数据
            if (impressionData.auctionId == auctionId) {
                this.impressionData =
                    impressionData
            }
        }

    override fun logTag(): String = decryptString("YgxEGy8J\n", "MEkTWn1NGMQ=\n")

    override fun loadAd(placementId: String, listener: AdTracker?) {
        adUnitId = placementId
        this.listener = listener
        if (state == AdEvent.LOADING) {
            return
        }
        postRestartTimer()
        setState(AdEvent.LOADING)
        startTime = System.currentTimeMillis()
        if (AdSdkHolder.currentActivityRef.get() == null) {
            return
        }
        MainThreadRunner.runOnMainThread {
            LevelPlay.removeImpressionDataListener(impressionListener)
            LevelPlay.addImpressionDataListener(impressionListener)
            val rewardedAd = LevelPlayRewardedAd(placementId)
            this.rewardedAd =
                rewardedAd
            rewardedAd.setListener(RewardedAdListener(this@RewardedAdController))
            rewardedAd.loadAd()
            this.listener?.trackAdRequest()
        }
    }

    override fun isLoaded(): Boolean {
        val isReady = rewardedAd?.isAdReady == true
        if (isReady) {
            setState(AdEvent.LOADED)
        }
        return isReady
    }

    override fun show(placementId: String) {
        if (isLoaded()) {
            val activity = AdSdkHolder.currentActivityRef.get()
            val rewardedAd = rewardedAd

            if (activity == null || rewardedAd == null) return

            rewardedAd.showAd(activity)
        } else {
            listener?.onAdError(placement, AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_NOT_READY))
        }
    }

    override fun reload() {
        adUnitId?.let { loadAd(it, listener) }
    }
}
