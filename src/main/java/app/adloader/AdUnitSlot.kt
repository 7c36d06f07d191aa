package app.adloader

import adloader.AdTracker
import app.ads.AdUnitLoadTask
import app.strings.StringFogDecoder as StringDecoder
import com.fenvobex.lib_ad.business.ironSource.IsNativeAd
import com.fenvobex.lib_ad.sdk.bean.AdUnitConfig

class AdUnitSlot(val config: AdUnitConfig) {
    @JvmField var loader: BaseAdLoader? = null
    var callback: AdShowListener? = null
    @Volatile
    var retryCount: Int = 0
    var loadWaiter: AdUnitLoadTask? = null
    var loadError: String = ""
    var loadedNetwork: String = ""
    val listener: AdTracker = AdTracker(this)
    var createdAtMillis: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val slot = other as AdUnitSlot
        return config.adUnitId == slot.config.adUnitId
    }

    override fun hashCode(): Int {
        return config.adUnitId.hashCode()
    }

    fun isLoaded(): Boolean {
        return loader != null && loader!!.isLoaded()
    }

    fun reset() {
        retryCount = 0
        loadWaiter = null
        if (loader is NativeLoader) {
            val nativeLoader = loader as IsNativeAd
            val sdkNativeAd = nativeLoader.nativeAd
            if (sdkNativeAd != null) {
                sdkNativeAd.destroyAd()
            }
            nativeLoader.nativeAd = null
        }
        if (loader != null) {
            loader!!.reload()
        }
    }

    fun show(placement: String, callback: AdShowListener?) {
        if (loader != null) {
            loader!!.placement = placement
        }
        this.callback = callback
        loader?.show(placement)
    }

    suspend fun reload() = AdRetryCoroutine(this).run()

    fun describe(): String {
        return StringDecoder.decryptString("d1Vtq6XEwvngOkFQ\n" ,"lNX9ysGRrJA=\n" ) + config.type + StringDecoder.decryptString("PUU=\n" ,"EG3yMNUEkoU=\n" ) +
                config.adUnitId + StringDecoder.decryptString("5+5bOg==\n" ,"zg3bq8oJfl4=\n" )
    }
}
