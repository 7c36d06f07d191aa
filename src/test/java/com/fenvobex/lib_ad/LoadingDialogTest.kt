/*
 * Checks the loading dialog's close button: hidden for 8 s, then shown, and a click dismisses the
 * dialog and clears AdSdkHolder's reference to it.
 */
package com.fenvobex.lib_ad

import android.view.View
import app.ads.AdSdkHolder
import org.junit.Assert.*
import org.junit.Test

class LoadingDialogTest : SdkHarness() {
    @Test
    fun closeButtonAppearsAfterEightSecondsAndHidesTheDialog() {
        startGame()
        AdSdkHolder.postShowLoading()
        val dialog = AdSdkHolder.loadingDialog!!
        val close = dialog.findViewById<View>(R.id.iv_close)
        // 7 990 ms and then 10 ms more pins the button's appearance to exactly 8 000 ms.
        idleFor(7_990)
        assertEquals(View.GONE, close.visibility)
        idleFor(10)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertFalse(dialog.isShowing)
        assertNull(AdSdkHolder.loadingDialog)
    }
}
