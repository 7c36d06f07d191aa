package Ilil

import androidx.lifecycle.ProcessLifecycleOwner
import com.fenvobex.lib_ad.business.ironSource.IsNativeAd

class NativeAdLifecycleRegistrar(private val ad: IsNativeAd) {
    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ad)
    }
}
