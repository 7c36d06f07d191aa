package app.adloader

import adloader.AdTracker
import app.tracking.MainThreadRunner
import kotlin.math.roundToInt

abstract class BaseAdLoader {
    companion object {
        fun restartTimer(loader: BaseAdLoader) {
            loader.timer?.cancel()
            loader.timer = LoadTimeoutTimer(loader, loader.timeoutMillis)
            loader.timer?.start()
        }

        fun toSeconds(millis: Long): Int {
            val safeMillis = if (millis < 0) 0L else millis
            return (safeMillis / 1000.0).roundToInt()
        }
    }

    @JvmField var state: AdEvent = AdEvent.IDLE

    var adUnitId: String? = null
    var listener: AdTracker? = null
    var startTime = 0L
    var timeoutMillis: Long = 45000L
    @JvmField var bidPrice = 0.0
    var revenue = 0.0
    var placement: String = ""
    var wantedOnScreen: Boolean = false
    var showing: Boolean = false
    var timer: LoadTimeoutTimer? = null
    var refreshEnabled: Boolean = false

    // Restarts the timeout countdown on the main thread
    fun postRestartTimer() {
        MainThreadRunner.runOnMainThread {
            restartTimer(this)
        }
    }

    fun setState(event: AdEvent) { state = event }

    abstract fun logTag(): String
    abstract fun loadAd(adUnitId: String, listener: AdTracker?)
    abstract fun isLoaded(): Boolean
    abstract fun show(placement: String)
    abstract fun reload()
}
