package app.adloader

import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class AdRetryCoroutine(private val owner: AdUnitSlot) {

    suspend fun run() {
        owner.retryCount++
        val maxRetry = 2
        if (owner.retryCount > maxRetry) {
            val message = owner.describe() + StringDecoder.decryptString("TLUtUuzgvy0esSlZ4LKpLQOobEaj874wAr9sS6jh\n" ,"bNhMKsyS2lk=\n" )
            Logger.logDebug(Logger.tag, message)
            return
        }

        // Backoff of 3^n seconds, capped at 60 seconds
        val delaySeconds = minOf(3.0.pow(owner.retryCount).toInt(), 60)
        val delayMs = TimeUnit.SECONDS.toMillis(delaySeconds.toLong())
        delay(delayMs)

        if (!owner.isLoaded()) {
            val message = owner.describe() + " " + owner.retryCount + StringDecoder.decryptString("cBEmxz3aTIA1ET3T\n" ,"UGVPqlipbPI=\n" )
            Logger.logDebug(Logger.tag, message)
            owner.loader?.reload()
        }
    }

}
