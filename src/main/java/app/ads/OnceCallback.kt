package app.ads

import app.strings.StringFogDecoder
import app.tracking.Logger
import com.fenvobex.lib_ad.sdk.bean.NbCallback
import kotlin.jvm.internal.Ref

/**
 * Runs the SDK initialization at most once, guarded by [calledFlag].
 */
internal class OnceCallback(val calledFlag: Ref.BooleanRef) :
    NbCallback<Boolean> {
    override fun onCall(param: Boolean) {
        if (!calledFlag.element) {
            calledFlag.element = true
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("Y8N/uhAQuGy0aZTBWTrB\n", "No4vUr+nXt0=\n"))
            app.ads.AdSdkHolder.initSdk()
        }
    }
}
