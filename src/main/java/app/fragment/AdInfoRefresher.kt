package app.fragment

import com.fenvobex.lib_ad.test.TestTwo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Re-binds the view of [target] every five seconds while the scope is active. */
class AdInfoRefresher(private val target: TestTwo) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(5000L)
            target.rootView?.let { target.bindAdInfo(it) }
        }
    }
}
