package example

import android.app.Activity
import android.os.Bundle
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.NobodySDKListener
import com.fenvobex.lib_ad.sdk.enums.AdError
import java.lang.reflect.Proxy

/** The README's example game: registers a listener and calls NobodySDK as a game does, printing what the SDK answers. */
class ExampleGameActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NobodySDK.registerNobodySDKListener(this, listenerTo { println("SDK -> game: $it") })
        println("game: sdkVersionName = ${NobodySDK.sdkVersionName}")
        NobodySDK.showRewardAd("level_end")
        NobodySDK.showInterAd("level_end")
    }
}

/** A NobodySDKListener that hands each callback, as "name(arguments)", to [sink]; an AdError as its code (its message is hidden). */
fun listenerTo(sink: (String) -> Unit): NobodySDKListener =
    Proxy.newProxyInstance(NobodySDKListener::class.java.classLoader, arrayOf(NobodySDKListener::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "listener"
            else -> sink("${method.name}(${args.orEmpty().joinToString { if (it is AdError) "AdError(${it.code})" else "$it" }})")
        }
    } as NobodySDKListener
