/*
 * Checks the reported SDK version and which screen shapes count as short.
 */
package com.fenvobex.lib_ad

import android.app.Activity
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class SdkInfoTest : SdkHarness() {
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun versionAndShortScreen() {
        startGame()
        assertEquals("1.0.0", NobodySDK.sdkVersionName)
        // 360 × 640 dp gives 640 / 360 ≈ 1.78, the 16:9 shape expected to count as short.
        assertTrue("16:9 is short", NobodySDK.isShortDevice(activity))
        // Both give 800 / 360 ≈ 2.22; the landscape case checks that orientation does not change
        // the answer.
        for (longScreen in listOf("w360dp-h800dp", "w800dp-h360dp-land")) {
            RuntimeEnvironment.setQualifiers(longScreen)
            assertFalse(longScreen, NobodySDK.isShortDevice(Robolectric.buildActivity(Activity::class.java).setup().get()))
        }
    }
}
