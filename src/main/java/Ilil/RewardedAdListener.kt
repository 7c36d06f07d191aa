package Ilil

import app.adloader.AdEvent
import app.adloader.BaseAdLoader
import android.os.Handler
import android.os.Looper
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import org.json.JSONException
import org.json.JSONObject
import app.strings.StringFogDecoder.decryptString
import app.tracking.AnalyticsTracker
import app.tracking.Logger

class RewardedAdListener(
    val controller: RewardedAdController
) : LevelPlayRewardedAdListener {

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        controller.auctionId = adInfo.auctionId
        controller.timer?.cancel()
        controller.setState(AdEvent.LOADED)

        var bidPrice = adInfo.revenue
        if (decryptString("1nF/klI=\n", "txUS/TCqCPw=\n") == adInfo.adNetwork && 0.0 == bidPrice) {
            bidPrice = 0.1
        }
        controller.bidPrice =
            bidPrice
        controller.listener?.onAdLoaded(adInfo.adNetwork, BaseAdLoader.toSeconds(System.currentTimeMillis() - controller.startTime))
    }

    override fun onAdLoadFailed(adError: LevelPlayAdError) {
        controller.timer?.cancel()
        controller.setState(AdEvent.FAILED)
        controller.listener?.onAdLoadFailed(adError.errorCode, adError.errorMessage, BaseAdLoader.toSeconds(System.currentTimeMillis() - controller.startTime))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        controller.revenue =
            if (controller.impressionData?.getRevenue() != null) controller.impressionData?.getRevenue()!! else adInfo.revenue
        controller.rewarded = false
        controller.timer?.cancel()
        controller.listener?.onAdShown(controller.placement, adInfo.adNetwork, controller.revenue)
        controller.startTime = System.currentTimeMillis()
    }

    override fun onAdDisplayFailed(adError: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        controller.timer?.cancel()
        controller.setState(AdEvent.FAILED)
        controller.listener?.onAdError(controller.placement, AdError.create(AdError.CODE_SHOW_FAILED_AD_FAIL, decryptString("Qqtyg4EYpNIc4mfY3ADIoRSSOcODdOb1TbN7iIUZIyDwabcTAw==\n", "pQfeZzmRQkQ=\n") + adError.adUnitId + decryptString("EG7zJMpObg==\n", "PE6QS64rVNY=\n") + adError.errorCode + decryptString("gMr/idzB\n", "rOqS+rv7okc=\n") + adError.errorMessage + '）'))
    }

    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        controller.rewarded =
            true
        val tracker = controller.listener ?: return
        val placement = controller.placement
        val adNetwork = adInfo.adNetwork
        val revenue = controller.revenue
        // 记录奖励日志并上报埋点
        Logger.logDebug(
            Logger.tag,
            tracker.request.describe() + decryptString("vSHcw4QqqJczS6jm8pI2E/mULQsM2yxS\n", "ncdObmK+FnI=\n") + placement +
                decryptString("bfL2KV7nsbQqPSTW\n", "QdKYTCqQ3sY=\n") + adNetwork +
                decryptString("y5UuIyY09MJBR9cnrdoL\n", "JCmiQkJmkbQ=\n") + revenue
        )
        val type = tracker.request.config.type
        val adUnitId = tracker.request.config.adUnitId
        try {
            val json = JSONObject()
            json.put(decryptString("j4ld7TammSGPsw==\n", "4dY8iWnV+kQ=\n"), placement)
            json.put(decryptString("e4cBuLTAuppw\n", "Fdhg3Ou0w+o=\n"), type)
            json.put(decryptString("OgVKXQmNSKQgBUJd\n", "VForOVb4Js0=\n"), adUnitId)
            json.put(decryptString("BA0dCefUNYQB\n", "alJzbJOjWvY=\n"), adNetwork)
            AnalyticsTracker.getSdk()?.track(decryptString("mC23QRRXc6qDJqtBFlxBqYcsqHsR\n", "60ncHnUzLNk=\n"), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        controller.impressionData =
            null
        controller.auctionId = null
        controller.timer?.cancel()
        if (controller.rewarded) {
            controller.listener?.onAdClosed(controller.placement, true)
        } else {
            // 未获得奖励时延迟300ms上报关闭
            Handler(Looper.getMainLooper()).postDelayed({ reportClosed(controller) }, 300L)
        }
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) = Unit

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        controller.listener?.onAdClicked(controller.placement, adInfo.adNetwork, controller.revenue)
    }


    companion object {
        private fun reportClosed(controller: RewardedAdController) {
            controller.listener?.onAdClosed(
                controller.placement,
                controller.rewarded
            )
        }
    }
}
