package app.billing

import app.strings.StringFogDecoder as StringDecoder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(val billingManager: BillingHelper, val productIds: ArrayList<String> , val subscriptionIds: ArrayList<String>) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                billingManager.log(StringDecoder.decode("8RUQQcTpNV/GEh1bzO4+HtEQGQON1TcLwQUVQ8qpfFE=\n", "s3x8La2HUn8=\n"))
                billingManager.reconnect()
            }
            BillingClient.BillingResponseCode.OK -> {
                billingManager.connected = true
                billingManager.log(StringDecoder.decode("Z9RlbxqIAnhW2Ht1GoUAeEbSZ20WhRE9QZM=\n", "Jb0JA3PmZVg=\n"))
                billingManager.queryProducts(StringDecoder.decode("b7Uutmg=\n", "BttPxhi6+as=\n"), productIds)
                if (billingManager.subscriptionIds != null) {
                    billingManager.queryProducts(StringDecoder.decode("sr2DkQ==\n", "wcjh4uvtV5Q=\n"), subscriptionIds)
                }
            }
            else -> {
                billingManager.log(StringDecoder.decode("KBBbSwbwNZEZHENSH7400AMVUkNVvg==\n", "ank3J2+eUrE=\n") + billingResult.debugMessage)
                billingManager.reconnect()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        billingManager.connected = false
        billingManager.log(StringDecoder.decode("g+GXb49S88yy7Yl1j1/xzKXhiGCJUvqJovyeZ8gcxomi55Vtg1/gha/v1S3I\n", "wYj7A+Y8lOw=\n"))
        billingManager.reconnect()
    }

}
