package Ilil

import app.adloader.AdEvent
import app.adloader.BaseAdLoader
import adloader.AdTracker
import app.ads.AdManager
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import app.strings.StringFogDecoder

class LevelPlayBannerListener(val owner: LevelPlayBannerAdapter, val callback: AdTracker?) : LevelPlayBannerAdViewListener {
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        owner.auctionId = adInfo.auctionId
        owner.adLoaded = true
        owner.timer?.cancel()
        owner.setState(AdEvent.LOADED)

        var revenue = adInfo.revenue
        // 该渠道未返回收益时使用一个最小收益值
        if (StringFogDecoder.decode("eMzv7E8=\n", "GaiCgy3A4yc=\n") == adInfo.adNetwork && 0.0 == revenue) {
            revenue = 0.1
        }
        owner.bidPrice = revenue
        callback?.onAdLoaded(adInfo.adNetwork, BaseAdLoader.toSeconds(System.currentTimeMillis() - owner.startTime))
        owner.startTime = System.currentTimeMillis()
        owner.show(owner.placement)
    }

    override fun onAdLoadFailed(adError: LevelPlayAdError) {
        owner.adLoaded = false
        owner.timer?.cancel()
        owner.setState(AdEvent.FAILED)
        callback?.onAdLoadFailed(adError.errorCode, adError.errorMessage, BaseAdLoader.toSeconds(System.currentTimeMillis() - owner.startTime))
        owner.startTime = System.currentTimeMillis()
        if (owner.wantedOnScreen) {
            AdManager.showBanner(owner.placement, AdManager.bannerPosition, AdManager.bannerCheckShortDevice)
        }
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        owner.revenue = owner.impressionData?.revenue ?: adInfo.revenue
        callback?.onAdShown(owner.placement, adInfo.adNetwork, owner.revenue)
    }

    override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {
        owner.adLoaded = false
        owner.setState(AdEvent.FAILED)
        callback?.onAdError(
            owner.placement,
            AdError.create(
                AdError.CODE_SHOW_FAILED_AD_FAIL,
                StringFogDecoder.decode("aQiqq2i9gOM3Qb/wNaXskD8x4etq0cLEZhCjoGy8BxHbym876g==\n", "jqQGT9A0ZnU=\n")
                    + error.adUnitId + StringFogDecoder.decode("S3MkejBYcg==\n", "Z1NHFVQ9SAQ=\n") + error.errorCode
                    + StringFogDecoder.decode("5moPZGLJ\n", "ykpiFwXzfH0=\n") + error.errorMessage + '\uff09'
            )
        )
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        callback?.onAdClicked(owner.placement, adInfo.adNetwork, owner.revenue)
    }

    override fun onAdCollapsed(adInfo: LevelPlayAdInfo) = Unit

    override fun onAdExpanded(adInfo: LevelPlayAdInfo) = Unit

    override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) {
        owner.adLoaded = false
        owner.setState(AdEvent.FAILED)
        callback?.onAdClosed(owner.placement, false)
    }
}
