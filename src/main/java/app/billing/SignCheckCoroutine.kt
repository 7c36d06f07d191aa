package app.billing

import app.ads.AdSdkHolder
import app.strings.StringFogDecoder as StringDecoder
import com.fenvobex.lib_ad.sdk.SignTools

// Fails unless at least one configured value passes SignTools.isSign.
fun checkSignList() {
    AdSdkHolder.signList?.let {
        var isSigned = false
        for (value in it) {
            if (SignTools.isSign(AdSdkHolder.getApp(),value.trim())) {
                isSigned = true
                break
            }
        }
        require(isSigned){ StringDecoder.decode("+j1fVwjKyvQknaw9QNuWixX18icFkpzxT9S3VR3MyvQGnJ4Y\n", "qXkUsKV0L2Q=\n") }
    }
}
