package example

import com.fenvobex.lib_ad.sdk.NBApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.Sandbox
import android.os.Looper
import java.lang.reflect.Method

/**
 * The start: the host (Robolectric) creates NBApplication from the manifest, then the example game runs.
 * Where NBApplication.onCreate ends before that, the start prints where and why, from the exception.
 */
@RunWith(NobodyStart.Host::class)
@Config(application = NBApplication::class)
class NobodyStart {
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod)
            } catch (e: Throwable) {
                val cause = rootCause(e)
                System.setProperty(ENDED, "NobodySDK's start ended at ${cause.stackTrace.firstOrNull()}: $cause")
            }
        }
    }

    @Test
    fun start() {
        val ended = System.getProperty(ENDED)
        if (ended != null) {
            // On a device NBApplication.onCreate's error ends the process here, before any game activity.
            println(ended)
            println("The host process ends here; the example game does not run.")
            return
        }
        Robolectric.buildActivity(ExampleGameActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

private const val ENDED = "nobody.start.ended"

private fun rootCause(e: Throwable): Throwable = generateSequence(e) { it.cause }.last()
