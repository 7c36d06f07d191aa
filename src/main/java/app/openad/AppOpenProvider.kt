package app.openad

import android.app.Activity
import app.adloader.MediationAdapter
import app.adloader.BaseAdLoader
import app.ads.AdManager
import app.strings.StringFogDecoder
import app.tracking.Logger
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class  AppOpenProvider : MediationAdapter() {
    companion object {
        val instance = AppOpenProvider()
        @JvmField var adsInitialized = false
        private var adsInitStarted = false
    }

    override fun isInitialized() = adsInitialized
    override fun asNative(): BaseAdLoader? = null
    override fun asRewarded(): BaseAdLoader? = null
    override fun asAppOpen(): BaseAdLoader = AppOpenAdLoader()
    override fun asInterstitial(): BaseAdLoader? = null
    override fun asBanner(): BaseAdLoader? = null

    override fun initialize(activity: Activity, appKey: String) {
        if (!adsInitStarted) {
            adsInitStarted = true
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(activity) {
                    CoroutineScope(Dispatchers.Main).launch {
                        adsInitialized = true
                        Logger.logDebug(Logger.tag, StringFogDecoder.decryptString( "IyBCEL9nUaMjIEMCv2EeJEg9N9ZQ77JXJihClFGV\n" ,"wKDScdsKPsE=\n"))
                        AdManager.preloadAds()
                        delay(1500)
                        AdManager.showSplash(StringFogDecoder.decryptString( "3UqTr2+7am7KZZyhcLc=\n" ,"rjr/zhzTNQ8=\n"))
                    }
                }
            }
        }
    }
}
