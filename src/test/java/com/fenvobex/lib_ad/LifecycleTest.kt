package com.fenvobex.lib_ad

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdSdkHolder
import com.fenvobex.lib_ad.business.SdkLifecycleObserver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LifecycleTest : SdkHarness() {
    /** ProcessLifecycleOwner never sends ON_DESTROY; the observer's onDestroy, called, stops the Adjust timer the start set. */
    @Test
    fun onDestroyCancelsTheAdjustTimer() {
        startGame()
        val timer = shadowOf(AdSdkHolder.adjustTimer)
        SdkLifecycleObserver.onDestroy(ProcessLifecycleOwner.get())
        assertTrue(timer.isCancelled)
    }
}
