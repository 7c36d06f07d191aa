package app.ads

import app.adloader.AdUnitSlot
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger
import kotlinx.coroutines.Job

class AdUnitLoadTask(
    @JvmField val loadedUnitIds: LinkedHashSet<String?>,
    @JvmField val loadedAd: AdUnitSlot,
    @JvmField val adUnits: List<*>,
    @JvmField val job: Job,
    @JvmField val callback: Function1<AdUnitSlot?, Unit>
) : Function1<Boolean, Boolean> {
    override fun invoke(success: Boolean): Boolean {
        loadedUnitIds.add(loadedAd.config.adUnitId)
        Logger.logDebug(
            Logger.tag,
            StringDecoder.decryptString("Ed3fo+9zKFRUjN37m1dBOHz0WmY=\n", "9GRgRn75zd4=\n") +
                    loadedAd.config.adUnitId +
                    StringDecoder.decryptString("lrGPDEgob+dfP+ZXU10A/wqrSg==\n", "upFqsdvN5mo=\n") +
                    loadedUnitIds.size + '/' + adUnits.size
        )
        if (loadedAd.isLoaded()) {
            job.cancel()
            callback.invoke(loadedAd)
        } else if (loadedUnitIds.size == adUnits.size) {
            job.cancel()
            callback.invoke(null)
        }
        return true
    }
}
