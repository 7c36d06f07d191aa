package app.billing

import android.text.TextUtils
import android.widget.Toast
import app.ads.AdSdkHolder
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.AnalyticsTracker
import app.tracking.Logger
import com.fenvobex.lib_ad.sdk.bean.BillingError
import com.fenvobex.lib_ad.sdk.enums.BillingErrorType
import org.json.JSONException
import org.json.JSONObject

class BillingErrorHandler(val listeners: ArrayList<BillingListener>) {

    companion object {

         @JvmStatic
         fun handleBillingError(billingManager: BillingHelper, error: BillingError) {
            // Known error types pass through; only unknown ones are logged here.
            when (error.errorType) {
                BillingErrorType.NONE -> {
                }
                BillingErrorType.PARAMETER_ERROR -> {
                }
                BillingErrorType.CONNECT_ERROR -> {
                }
                BillingErrorType.REPLACEMENT_ERROR -> {
                }
                BillingErrorType.PRODUCTS_CACHE_EMPTY,
                BillingErrorType.SUBS_CACHE_EMPTY -> {
                }
                BillingErrorType.PRODUCTS_QUERY_ERROR,
                BillingErrorType.SUBS_QUERY_ERROR -> {
                }
                BillingErrorType.PURCHASE_ERROR -> {
                }
                BillingErrorType.PURCHASE_FAIL -> {
                }
                BillingErrorType.VERIFY_ERROR -> {
                }
                BillingErrorType.VERIFY_REQUEST_ERROR,
                BillingErrorType.VERIFY_REQUEST_LOGIC_ERROR -> {
                }
                BillingErrorType.ACKNOWLEDGE_ERROR -> {
                }
                BillingErrorType.ACKNOWLEDGE_LOGIC_ERROR,
                BillingErrorType.ACKNOWLEDGE_REQUEST_ERROR -> {
                }
                BillingErrorType.BILLING_ERROR -> {}
                else -> {
                    Logger.logDebug(StringDecoder.decode("cCZ7PZDm3S5dIXk0mvzVHw==\n", "Mk8XUfmIum0=\n"), StringDecoder.decode("3iz+ei9SOYbkK/U/bl8w0PVj1W19Ui3y6TP1P2JcK8X4\n", "kEOQHw89X6Y=\n"))
                }
            }
            Logger.logDebug(StringDecoder.decode("Frn/WmygnPc7vv1TZrqUxg==\n", "VNCTNgXO+7Q=\n"), StringDecoder.decode("t3LzJXB9wh6CZbtq\n", "8gCBSgJdtmc=\n") + error.errorType + StringDecoder.decode("dAvDIyiPGX0xecU/PIVNLg==\n", "VFmmUFjgdw4=\n") + error.responseCode + StringDecoder.decode("k2pOEtGbmvSJBw==\n", "sycrYaL6/ZE=\n") + error.debugMessage)
            if (BillingErrorType.BILLING_ERROR == error.errorType) {
                return
            }
            val productId = BillingManager.lastProductId
            if (productId != null) {
                val errorType: String = error.errorType.toString()
                val responseCode = error.responseCode
                val properties = JSONObject()
                try {
                    properties.put(StringDecoder.decode("lF8bHURT24uOXwIL\n", "+gBrbys3rug=\n"), productId)
                    properties.put(StringDecoder.decode("7PO4RolnFUr21a1R\n", "gqzdNPsIZxU=\n"), errorType)
                    properties.put(StringDecoder.decode("Dqodm8DCVqMDmhyM\n", "YPV46bKtJPw=\n"), responseCode)
                    properties.put(StringDecoder.decode("982yG/95gdz04bA=\n", "mZLXaY0W84M=\n"), error.debugMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AnalyticsTracker.getSdk()?.track(StringDecoder.decode("95kPkTspS97tkwORPyFO3uGZ\n", "hP1kzllAJ7I=\n"), properties)

            }

            if (TextUtils.isEmpty(error.debugMessage)) {
                val errorTypeMsg = error.errorType.toString()
                if (errorTypeMsg.isNotBlank()){
                    Toast.makeText(AdSdkHolder.getApp(), errorTypeMsg, Toast.LENGTH_SHORT).show()
                }
            } else {
                if (error.debugMessage.isNotBlank()){
                    Toast.makeText(AdSdkHolder.getApp(), error.debugMessage, Toast.LENGTH_SHORT).show()
                }
            }

            AdSdkHolder.listener?.onProductPurchaseFail(BillingManager.lastProductId ?: "", error.responseCode, error.errorType.toString(), error.debugMessage)
            AdSdkHolder.postHideLoading()
        }


    }
}
