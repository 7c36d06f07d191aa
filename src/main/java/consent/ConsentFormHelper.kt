package consent

import android.app.Activity
import app.ads.AdSdkHolder as NobodyAdManager
import app.ads.OnceCallback
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

object ConsentFormHelper {
    private var callback: OnceCallback? = null

    private fun handleConsentResult(consentInfo: ConsentInformation, formError: FormError?) {
        if (formError != null) {
            Logger.logDebug(Logger.tag,
                StringDecoder.decryptString("cv3xLHPDXLBv9vM8eMRhnWb31Sly0VyWIA==\n", "AJiAWRawKPM=\n") +
                        formError.errorCode + StringDecoder.decryptString("HOY=\n", "JsaDnGqLKj8=\n") +
                        formError.message)
            if (callback != null) callback!!.onCall(false)
        } else {
            if (consentInfo.canRequestAds() && callback != null) callback!!.onCall(true)
        }
    }

    fun showConsentForm(activity: Activity, consentInfo: ConsentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            handleConsentResult(consentInfo, formError)
        }
    }

    private fun handleConsentError(formError: FormError) {
        Logger.logDebug(Logger.tag,
            StringDecoder.decryptString("0M5fGnOQfCPNxV0KeJdBDsTEex9ygnwFgg==\n", "oqsubxbjCGA=\n") +
                    formError.errorCode + StringDecoder.decryptString("Vkw=\n", "bGxQq7kHu5s=\n") +
                    formError.message)
        if (callback != null) callback!!.onCall(false)
    }

    internal fun requestConsent(activity: Activity, callback: OnceCallback) {
        ConsentFormHelper.callback = callback
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(StringDecoder.decryptString("NulrgL59WOpEnmz1zwgvnDbqHPO8f1+ZTJpshcoJX+o=\n",
                "ddguxow5Hqw=\n"))
            .build()
        val params = ConsentRequestParameters.Builder().build()
        val nbApplication = NobodyAdManager.getApp()
        val consentInformation = UserMessagingPlatform.getConsentInformation(nbApplication)

        // Include the ConsentRequestParameters in your consent request.
        consentInformation.requestConsentInfoUpdate(activity, params,
            { showConsentForm(activity, consentInformation) }// The consent information state was updated.
        ) { formError ->
            // Handle the error.
            handleConsentError(formError)
        }
        if (consentInformation.canRequestAds() && ConsentFormHelper.callback != null) {
            ConsentFormHelper.callback!!.onCall(true)
        }
    }
}
