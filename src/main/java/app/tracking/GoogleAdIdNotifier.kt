package app.tracking

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the advertising id to the registered listener, if any
internal fun notifyGoogleAdId(adId: String): suspend CoroutineScope.() -> Unit = {
    val advertisingListener = DeviceId.advertisingListener
    if (advertisingListener != null) {
        // Calls through the local copy, so the null check and call see one listener.
        advertisingListener.onGoogleAdvertisingIdGet(adId)
    }
}
