package app.openad

import android.os.Bundle
import android.preference.PreferenceManager
import app.adloader.AdEvent
import app.adloader.MediationAdapter
import adloader.AdTracker
import app.adloader.AppOpenLoader
import app.ads.AdSdkHolder as NobodyAdManager
import app.analytics.AnalyticsLogger
import app.strings.StringFogDecoder
import app.tracking.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.fenvobex.lib_ad.sdk.enums.AdError

class AppOpenAdLoader : AppOpenLoader() {
    var appOpenAd: AppOpenAd? = null

    override fun loadAd(adKey: String, listener: AdTracker?) {
        adUnitId = adKey
        this.listener = listener
        if (state === AdEvent.LOADING) return
        postRestartTimer()
        setState(AdEvent.LOADING)
        startTime = System.currentTimeMillis()
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                val p = PreferenceManager.getDefaultSharedPreferences(NobodyAdManager.application)
                putString(StringFogDecoder.decryptString( "G4fqDWJ4ZIgkp8shbntikzuozw==\n" ,"UsaoWDEoFuE=\n"), p.getString(StringFogDecoder.decryptString( "RXdOFpwz/Ah6V286kDD6E2VYaw==\n" ,"DDYMQ89jjmE=\n"), StringFogDecoder.decryptString( "S2GILw==\n" ,"ekylAuCb/+E=\n")))
            }).build()
        AppOpenAd.load(
            NobodyAdManager.application,
            adKey,
            adRequest,
            AppOpenLoadCallback(this)
        )
        listener?.trackAdRequest()
    }

    // Loads again with the last used ad unit id
    override fun reload() {
        adUnitId?.let { loadAd(it, listener) }
    }

    override fun isLoaded(): Boolean {
        return appOpenAd != null
    }

    override fun show(location: String) {
        val activity = NobodyAdManager.currentActivityRef.get()
        if (activity == null || !isLoaded()) {
            listener?.onAdError(location, AdError.fromCode(AdError.CODE_SHOW_FAILED_AD_NOT_READY))
            return
        }
        appOpenAd?.setOnPaidEventListener { adValue -> reportPaidEvent(this, location, adValue) }
        appOpenAd?.setFullScreenContentCallback(AppOpenFullScreenCallback(this, location))
        appOpenAd?.show(activity)
    }

    override fun logTag(): String {
        return StringFogDecoder.decryptString( "Yqv8gNOe\n" ,"MfuwwYDWw24=\n")
    }

    companion object {
        private fun reportPaidEvent(loader: AppOpenAdLoader, location: String, adValue: AdValue) {
            loader.revenue = adValue.valueMicros / 1000000.0
            val label = StringFogDecoder.decryptString( "Eb1wThg=\n" ,"cNkdIXrftqs=\n")
            loader.listener?.onAdShown(
                location, label, loader.revenue
            )
            val valueMicros = adValue.valueMicros / 1000000.0
            val analytics = Firebase.analytics
            val params = Bundle()
            params.putDouble(StringFogDecoder.decryptString( "r6CsbNs=\n" ,"2cHAGb6vO6M=\n"), valueMicros)
            params.putString(StringFogDecoder.decryptString( "c1QF80O1ROw=\n" ,"ECF3gSbbJ5U=\n"), StringFogDecoder.decryptString( "UsKr\n" ,"B5Hv+cnkdZ0=\n"))
            val precisionType = when (adValue.precisionType) {
                AdValue.PrecisionType.UNKNOWN -> StringFogDecoder.decryptString( "vpoGvXG8yw==\n" ,"69RN8z7rhaU=\n")
                AdValue.PrecisionType.ESTIMATED -> StringFogDecoder.decryptString( "v9jVMA69hce+\n" ,"+ouBeUP80YI=\n")
                AdValue.PrecisionType.PUBLISHER_PROVIDED -> StringFogDecoder.decryptString( "MCNcQlPhoxEyKU5cVeSiECUy\n" ,"YHYeDhqy61Q=\n")
                AdValue.PrecisionType.PRECISE -> StringFogDecoder.decryptString( "FonaS+faWQ==\n" ,"RtufCK6JHAY=\n")
                else -> StringFogDecoder.decryptString( "TkCufDCR9Q==\n" ,"By7YHVz4kes=\n")
            }
            params.putString(StringFogDecoder.decryptString( "cDQGP7LdynxuEhosvg==\n" ,"AEZjXNuuoxM=\n"), precisionType)
            analytics.logEvent(StringFogDecoder.decryptString( "jHtDtvnRh02ebHWw+g==\n" ,"7R8c35Sh9Sg=\n"), params)
            Logger.logDebug(
                Logger.tag,
                StringFogDecoder.decryptString( "pQ3P4C/802HDgQQ6qAwq4VLxWiH3eRqPB98Lv238xFuKCc33KO7TbYwKnWH1F0aORoI1FagXPw==\n" ,"42S9hU2doAQ=\n")
            )
            analytics.logEvent(
                StringFogDecoder.decryptString( "mTU0YcuZpXOrIgJHyLaFc640BV3D\n" ,"2FFrKKbp1xY=\n"),
                params
            )
            Logger.logDebug(
                Logger.tag, StringFogDecoder.decryptString( "5gS4e4ioNIuAiHOhD1jNCxH4LbpQL9NYRehv+lBCo1UWV+pfjpYOg9Afr22ZoCiA/z+vaI+nMouA\niXKUDEPiCCj9L5R1\n" ,"oG3KHurJR+4=\n")
            )
            MediationAdapter.accumulateRevenue(valueMicros)
            val responseInfo = loader.appOpenAd?.responseInfo
                ?.getLoadedAdapterResponseInfo()
            loader.revenue = adValue.valueMicros / 1000000.0
            val adjustAdRevenue = AdjustAdRevenue(StringFogDecoder.decryptString( "OdCrPilW/mYz\n" ,"WLTGUUsJjQI=\n"))
            adjustAdRevenue.setRevenue(loader.revenue, adValue.currencyCode)
            adjustAdRevenue.setAdRevenueNetwork(
                responseInfo?.adSourceName ?: StringFogDecoder.decryptString( "7PqFeA==\n" ,"go/pFGf42lA=\n")
            )
            adjustAdRevenue.addPartnerParameter(
                StringFogDecoder.decryptString( "i1JbBs4+oJqe\n" ,"6jYEYKFMzfs=\n"), StringFogDecoder.decryptString( "R4EShgvl\n" ,"BeB86G6XvoA=\n")
            )
            adjustAdRevenue.addPartnerParameter(
                StringFogDecoder.decryptString( "NRi0lY8JHEc9GA==\n" ,"VHzr4OFgaBg=\n"),
                loader.appOpenAd?.adUnitId
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            AnalyticsLogger.logEvent(
                4, loader.revenue
            )
        }
    }
}
