package com.fenvobex.lib_ad

import android.os.Looper
import android.view.View
import app.ads.AdSdkHolder
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.unity3d.mediation.LevelPlayStandIn
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoadingDialogTest : SdkHarness() {
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun shownWhileAnAdIsAwaitedThenHidden() {
        LevelPlayStandIn.fill = false
        startGame()
        NobodySDK.showRewardAd("level_end")
        val dialog = AdSdkHolder.loadingDialog!!
        assertTrue(dialog.isShowing)
        idleFor(3_000)
        assertFalse(dialog.isShowing)
        assertNull(AdSdkHolder.loadingDialog)
        assertTrue(calls.last(), calls.last().startsWith("onRewardVideoShowFail(level_end"))
    }

    @Test
    fun closeButtonAppearsAfterEightSecondsAndHidesTheDialog() {
        startGame()
        AdSdkHolder.postShowLoading()
        val dialog = AdSdkHolder.loadingDialog!!
        val close = dialog.findViewById<View>(R.id.iv_close)
        idleFor(7_990)
        assertEquals(View.GONE, close.visibility)
        idleFor(10)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertFalse(dialog.isShowing)
        assertNull(AdSdkHolder.loadingDialog)
    }
}
