package Ilil

import app.adloader.AdEvent
import adloader.AdTracker
import app.adloader.BannerLoader
import app.ads.AdSdkHolder
import app.ads.AdManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.unity3d.ads.core.extensions.removeViewFromParent
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import app.strings.StringFogDecoder
import app.tracking.MainThreadRunner

class LevelPlayBannerAdapter : BannerLoader() {
    var adLoaded = false
    var bannerView: LevelPlayBannerAdView? = null
    var layoutContainer: FrameLayout? = null
    var impressionData: LevelPlayImpressionData? = null
    var auctionId: String? = null

    val impressionListener = LevelPlayImpressionDataListener { data ->
        if (data.auctionId == auctionId) {
            impressionData = data
        }
    }

    init {
        AdSdkHolder.currentActivityRef.get()?.let { activity ->
            FrameLayout(activity).apply {
                layoutContainer = this
                val rootView = activity.findViewById<FrameLayout>(android.R.id.content)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                this.layoutParams = layoutParams
                this.visibility = View.GONE
                rootView?.addView(this)
            }
        }
    }

    override fun loadAd(placement: String, listener: AdTracker?) {
        this.adUnitId = placement
        this.listener = listener
        if (state != AdEvent.LOADING) {
            postRestartTimer()
            setState(AdEvent.LOADING)
            startTime = System.currentTimeMillis()

            AdSdkHolder.currentActivityRef.get()?.let { activity ->
                MainThreadRunner.runOnMainThread {
                    // 每次加载都创建新的 LevelPlayBannerAdView
                    bannerView?.destroy()

                    LevelPlay.removeImpressionDataListener(impressionListener)
                    LevelPlay.addImpressionDataListener(impressionListener)

                    // 创建LevelPlay横幅广告尺寸
                    val adSize = LevelPlayAdSize.BANNER

                    // 使用 LevelPlayBannerAdView.Config 创建配置
                    val config = LevelPlayBannerAdView.Config.Builder()
                        .setAdSize(adSize)
                        .build()

                    // 创建新的 LevelPlayBannerAdView
                    bannerView = LevelPlayBannerAdView(activity, placement, config)

                    // 添加监听器
                    bannerView?.setBannerListener(LevelPlayBannerListener(this, listener))

                    bannerView?.loadAd()
                    listener?.trackAdRequest()
                }
            }
        }
    }

    override fun show(newPlacement: String) {

        if (!this.wantedOnScreen) return
        val activity = AdSdkHolder.currentActivityRef.get()
        // 检查广告是否已准备好
        if (activity == null || !isLoaded() || layoutContainer == null) {
            listener?.onAdError(newPlacement, AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_NOT_READY))
            return
        }
        // 把容器挂到当前页面的根布局
        val newActivity = AdSdkHolder.activityRef.get()
        if (newActivity != null) {
            layoutContainer?.removeViewFromParent()
            newActivity.findViewById<FrameLayout>(android.R.id.content).addView(layoutContainer)
        } else {
            layoutContainer?.removeViewFromParent()
            activity.findViewById<FrameLayout>(android.R.id.content)?.addView(layoutContainer)
        }
        // 清空容器并确保广告视图正确添加
        layoutContainer?.removeAllViews()

        // 重新设置广告视图的位置
        (layoutContainer?.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = if (AdManager.bannerPosition == 0) {
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            layoutContainer?.layoutParams = this
        }
        layoutContainer?.visibility = View.VISIBLE
        // 重新添加广告视图
        layoutContainer?.addView(bannerView)
    }

    override fun reload() {
        adUnitId?.let { loadAd(it, listener) }
    }

    override fun isLoaded(): Boolean {
        // LevelPlayBannerAdView 的可用性需要通过监听器回调来确定
        // 实际的可用性会在广告加载成功回调中更新
        return (bannerView != null && adLoaded).also {
            if (it) setState(AdEvent.LOADED)
        }
    }

    override fun hide(placement: String) {
        layoutContainer?.removeAllViews()
        layoutContainer?.visibility = View.GONE
        bannerView?.destroy()
        bannerView = null
        adLoaded = false
        setState(AdEvent.FAILED)
        listener?.onAdClosed(placement, false)
    }

    override fun logTag(): String {
        return StringFogDecoder.decode("xiCEmc9L\n", "hGHK14oZ2CQ=\n")
    }
}
