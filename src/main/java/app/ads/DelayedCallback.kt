package app.ads

import app.strings.StringFogDecoder
import app.tracking.Logger
import kotlinx.coroutines.delay

/**
 * Waits the given number of seconds, then invokes the callback with null.
 */
internal suspend fun <T> delayedCallback(delaySeconds: Int, callback: (T?) -> Any?) {
    delay(delaySeconds * 1000L)
    Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("OeyTLuxVDFZVsJJOlWluHUvjDA==\n", "3FUsy33f6/s=\n") + delaySeconds + StringFogDecoder.decryptString("EauFiA==\n", "MUwiGsww7QU=\n"))
    callback(null)
}
