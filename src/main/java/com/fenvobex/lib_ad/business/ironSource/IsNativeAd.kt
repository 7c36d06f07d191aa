package com.fenvobex.lib_ad.business.ironSource

import app.strings.StringFogDecoder

import app.ads.AdManager
import app.ads.AdSdkHolder

import Ilil.NativeListenerAdapter

import app.adloader.AdEvent
import adloader.AdTracker
import app.adloader.NativeLoader

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.fenvobex.lib_ad.R
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.unity3d.ads.core.extensions.removeViewFromParent
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.tracking.Logger
import app.tracking.MainThreadRunner
import app.tracking.ScreenUtils
import app.tracking.TimeoutTask

class IsNativeAd: NativeLoader(), DefaultLifecycleObserver {

    var nativeAd: LevelPlayNativeAd? = null
    var previousNativeAd: LevelPlayNativeAd? = null
    var impressionData: LevelPlayImpressionData? = null
    var auctionId: String? = null
    val impressionDataListener = LevelPlayImpressionDataListener { impressionData: LevelPlayImpressionData ->
        onImpressionData(this, impressionData)
    }
    var adContainer: FrameLayout? = null

    var firstLoad = false
    var reloadRequested = false
    var refreshTimer: TimeoutTask? = null

    companion object {
        private fun onImpressionData(self: IsNativeAd, impressionData: LevelPlayImpressionData) {
            if (impressionData.auctionId == self.auctionId) {
                self.impressionData = impressionData
            }
        }

        private fun retryLoadAd(self: IsNativeAd) {
            self.reload()
        }

        private fun buildAndLoadAd(ad: IsNativeAd, placementName: String, listener: AdTracker?) {
            val activity = AdSdkHolder.currentActivityRef.get() ?: return
            LevelPlay.removeImpressionDataListener(ad.impressionDataListener)
            LevelPlay.addImpressionDataListener(ad.impressionDataListener)

            val nativeAd: LevelPlayNativeAd = LevelPlayNativeAd.Builder()
                .withActivity(activity)
                .withPlacementName(placementName)
                .withListener(NativeListenerAdapter(listener, ad))
                .build()
            nativeAd.loadAd()
            listener?.trackAdRequest()
        }

        private fun onCloseClick(self: IsNativeAd, view: View) {
            self.adContainer?.visibility = View.GONE
            AdManager.dismissNative(self.placement)
        }

        private fun onRefreshTick(self: IsNativeAd) {
            if (self.refreshEnabled) {
                Logger.logDebug(Logger.tag, StringFogDecoder.decode("cgF8pwgndsiDhZlEm8okl6rQ\n", "PGAIzn5Ck3E=\n"))
                self.reloadRequested = true
                self.reload()
            } else {
                Logger.logDebug(
                    Logger.tag,
                    StringFogDecoder.decode("7VvY16iLWMgc3z00O1kPlCaJRSlzAQH9R4IhWUpGWPkU3DoO\n", "ozqsvt7uvXE=\n")
                )
            }
        }
    }

    init {
        val activity = AdSdkHolder.currentActivityRef.get()
        if (activity != null) {
            val container = FrameLayout(activity)

            adContainer = container

            val contentView: FrameLayout? = activity.findViewById(android.R.id.content)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            container.layoutParams = layoutParams
            container.visibility = View.GONE
            contentView?.addView(container)
        }
        CoroutineScope(Dispatchers.Main).launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@IsNativeAd)
        }
        firstLoad = true
    }

    fun startRefreshTimer() {
        val delay = 60 * 1000L
        Logger.logDebug(Logger.tag, StringFogDecoder.decode("6c5Bt08yXc7TzkeqbT4Q2NWPWK0Ddw==\n", "p6813jlXfb0=\n") + delay)
        cancelRefreshTimer()
        val timer = TimeoutTask { onRefreshTick(this) }
        refreshTimer = timer
        if (timer.job?.isActive == true) return
        timer.resumeTime = System.currentTimeMillis()
        timer.job = CoroutineScope(Dispatchers.Default).launch {
            timer.countDown()
        }
    }

    fun cancelRefreshTimer() {
        val timer = refreshTimer
        if (timer != null) {
            timer.job?.cancel()
            timer.job = null
        }
        refreshTimer = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!showing) return
        val timer = refreshTimer
        if (timer != null && timer.job?.isActive != true) {
            timer.resumeTime = System.currentTimeMillis()
            timer.job = CoroutineScope(Dispatchers.Default).launch {
                timer.countDown()
            }
        }
        Logger.logDebug(
            Logger.tag,
            StringFogDecoder.decode("5Q0A5QuvIg==\n", "q2x0jH3KAkk=\n") + adUnitId +
                StringFogDecoder.decode("k2pveE92MfMyLQJrJA==\n", "s4/nz6nggRU=\n")
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        val timer = refreshTimer
        if (timer != null) {
            val job = timer.job
            if (job != null && job.isActive) {
                job.cancel()
                val previous = timer.startTime
                val resumed = timer.resumeTime
                timer.startTime = System.currentTimeMillis() - resumed + previous
            }
        }
        Logger.logDebug(
            Logger.tag,
            StringFogDecoder.decode("ttplXMrQtQ==\n", "+LsRNby1lVM=\n") + adUnitId +
                StringFogDecoder.decode("UxS1FLXnjO/pc9gizw==\n", "c/E9o1NxPAk=\n")
        )
    }

    override fun reload() {
        val requestTag = adUnitId ?: return
        loadAd(requestTag, listener)
    }

    override fun loadAd(adUnitId: String, listener: AdTracker?) {
        timeoutMillis = 3 * 10_000L
        this.adUnitId = adUnitId
        this.listener = listener
        // The very first load is deferred by five seconds.
        if (firstLoad) {
            firstLoad = false
            MainThreadRunner.MAIN_HANDLER.postDelayed({ retryLoadAd(this) }, 5_000L)
            return
        }
        if (state == AdEvent.LOADING) {
            return
        }
        cancelRefreshTimer()
        postRestartTimer()

        state = AdEvent.LOADING
        startTime = System.currentTimeMillis()

        MainThreadRunner.runOnMainThread {
            buildAndLoadAd(this, adUnitId, listener)
        }
    }

    override fun show(placementTag: String) {
        if (!refreshEnabled) return
        val listener = listener

        val activity = AdSdkHolder.currentActivityRef.get()
        if (activity == null || !isLoaded() || adContainer == null) {
            listener?.onAdError(
                placementTag,
                AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_NOT_READY)
            )
            return
        }

        val realActivity = AdSdkHolder.activityRef.get()
        if (realActivity != null) {
            adContainer?.removeViewFromParent()
            val contentView: FrameLayout = realActivity.findViewById(android.R.id.content)
            contentView.addView(adContainer)
        } else {
            adContainer?.removeViewFromParent()
            val content: FrameLayout? = activity.findViewById(android.R.id.content)
            content?.addView(adContainer)
        }

        val inflater = ContextCompat.getSystemService(activity, LayoutInflater::class.java)
        val adView: NativeAdLayout = inflater?.inflate(R.layout.nb_layout_native, null) as NativeAdLayout

        var titleView: TextView = adView.findViewById(R.id.ad_title)
        val advertiserView: TextView = adView.findViewById(R.id.ad_advertiser)
        val bodyView: TextView = adView.findViewById(R.id.ad_body)
        val iconView: ImageView = adView.findViewById(R.id.ad_app_icon)
        val mediaView: LevelPlayMediaView = adView.findViewById(R.id.ad_media)
        val ctaView: TextView = adView.findViewById(R.id.ad_call_to_action)
        val closeBtn: ImageView = adView.findViewById(R.id.iv_ad_close)

        closeBtn.setOnClickListener {
            onCloseClick(this, it)
        }

        val adTitle = nativeAd?.title ?: ""
        titleView.text = adTitle
        val adBody = nativeAd?.body ?: ""
        bodyView.text = adBody
        val adAdvertiser = nativeAd?.advertiser ?: ""
        advertiserView.text = adAdvertiser

        // Extra height in dp, 20 more when the body text is shown.
        var height = 0

        if (TextUtils.isEmpty(nativeAd?.advertiser)) {
            advertiserView.visibility = View.GONE
        } else {
            advertiserView.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(nativeAd?.body)) {
            bodyView.visibility = View.GONE
        } else {
            height = 20
            bodyView.visibility = View.VISIBLE
        }

        val adCallToAction = nativeAd?.callToAction ?: StringFogDecoder.decode("6ZM7mxIugw==\n", "oN1oz1Niz3Q=\n")
        ctaView.text = adCallToAction

        val adIcon = nativeAd?.icon
        if (adIcon != null) {
            val adIconDrawable = adIcon.drawable
            if (adIconDrawable != null) {
                iconView.setImageDrawable(adIconDrawable)
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
        } else {
            iconView.visibility = View.GONE
        }

        adView.titleView = titleView
        adView.iconView = iconView
        adView.mediaView = mediaView
        adView.callToActionView = ctaView
        adView.bodyView = bodyView

        val params = adContainer?.layoutParams as FrameLayout.LayoutParams
        var screenWidth = ScreenUtils.getScreenWidth(activity)
        var marginWidth = AdManager.nativeLeftRightPadding * ScreenUtils.getScreenWidth(activity)
        params.width = screenWidth - marginWidth / 750
        height += 117
        val density = activity.resources.displayMetrics.density
        params.height = ((screenWidth - marginWidth / 750) * 0.523 + (height * density + 0.5f).toInt()).toInt()
        var margin = ScreenUtils.getScreenHeight(activity) * AdManager.nativeTopBottomPadding / 1334
        when (AdManager.nativeLocation) {
            0 -> {
                params.bottomMargin = margin
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            1 -> {
                params.topMargin = margin
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            }
            else -> params.gravity = Gravity.CENTER
        }
        adContainer?.layoutParams = params

        val ad = nativeAd ?: return
        adContainer?.removeAllViews()
        adContainer?.visibility = View.VISIBLE
        adContainer?.addView(adView)

        adView.registerNativeAdViews(ad)

        previousNativeAd = nativeAd
        this.nativeAd = null
    }

    override fun isLoaded(): Boolean {
        return nativeAd != null
    }

    override fun logTag(): String {
        return StringFogDecoder.decode("1vwaJn1B\n", "mL1ObysEvJY=\n")
    }

    override fun hide(placementTag: String) {
        showing = false
        adContainer?.removeAllViews()
        adContainer?.visibility = View.GONE
        cancelRefreshTimer()

        previousNativeAd?.destroyAd()
        previousNativeAd = null

        state = AdEvent.HIDDEN

        listener?.onAdClosed(placement, false)
    }

}
