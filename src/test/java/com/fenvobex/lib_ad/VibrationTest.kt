/*
 * Drives each NobodySDK vibration form and reads back the effect the vibrator got: timings,
 * amplitudes scaled from 0..255 to 0..1, and the repeat index. It also checks that nothing reaches
 * the vibrator before the start, and that out-of-range input is clamped or refused without an
 * error.
 */
package com.fenvobex.lib_ad

import android.os.VibratorManager
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import org.robolectric.util.ReflectionHelpers

class VibrationTest : SdkHarness() {
    /**
     * A getter, so each read fetches the vibrator afresh instead of keeping one from before
     * startGame.
     */
    private val vibrator get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(VibratorManager::class.java).defaultVibrator)

    /** The last effect: timings, amplitudes (0..1, -1 = the device's default), repeat index. */
    private fun played() = "${vibrator.pattern?.toList()} " + ReflectionHelpers.getStaticField<List<Any>>(ShadowVibrator::class.java,
        "vibrationEffectSegments").map { ReflectionHelpers.callInstanceMethod<Float>(it, "getAmplitude") } + " ${vibrator.repeat}"

    @Test
    fun eachFormDrivesTheVibrator() {
        startGame()
        NobodySDK.vibrate(100)
        assertEquals("[100] [-1.0] -1", played())
        NobodySDK.vibrate(200, 128)
        // 128 out of 255 becomes 128 / 255 ≈ 0.502 in the effect.
        assertEquals("[200] ${listOf(128 / 255f)} -1", played())
        NobodySDK.vibratePattern(longArrayOf(0, 100, 50, 200), intArrayOf(255, 0, 64, 0), 1)
        // 255 maps to 1.0 and 0 to 0.0; a repeat index of 1 loops from the 100 ms step.
        assertEquals("[0, 100, 50, 200] ${listOf(1f, 0f, 64 / 255f, 0f)} 1", played())
        NobodySDK.vibratePattern(longArrayOf(0, 100, 50, 200), 77, true)
        // With a single amplitude the steps alternate: off 0 ms, 77 for 100 ms, off 50 ms, 77 for
        // 200 ms; true becomes repeat index 0.
        assertEquals("[0, 100, 50, 200] ${listOf(0f, 77 / 255f, 0f, 77 / 255f)} 0", played())
        NobodySDK.vibrateCancel()
        assertTrue(vibrator.isCancelled && !vibrator.isVibrating)
    }

    @Test
    fun beforeTheStartVibrationOnlyLogs() {
        // Before the start nothing reaches the vibrator, neither a vibration nor a cancel.
        NobodySDK.vibrate(100); NobodySDK.vibrate(100, 50); NobodySDK.vibrateCancel()
        NobodySDK.vibratePattern(longArrayOf(0, 100), intArrayOf(0, 50), -1); NobodySDK.vibratePattern(longArrayOf(0, 100), 50, false)
        assertFalse(vibrator.isVibrating || vibrator.isCancelled)
    }

    @Test
    fun badInputIsClampedOrRefused() {
        startGame()
        // 999 is clamped to 255, which gives 1.0.
        NobodySDK.vibrate(100, 999)
        assertEquals("[100] [1.0] -1", played())
        // An amplitude of 0 in the pattern form is raised to 1 (1 / 255), so the on steps still
        // vibrate.
        NobodySDK.vibratePattern(longArrayOf(0, 100), 0, false)
        assertEquals("[0, 100] ${listOf(0f, 1 / 255f)} -1", played())
        NobodySDK.vibratePattern(longArrayOf(0, 100), intArrayOf(0, 300), -1)
        assertEquals("[0, 100] [0.0, 1.0] -1", played())
        // amplitudes not matching the pattern: plain off/on; then what the device can't play: nothing, no error
        NobodySDK.vibratePattern(longArrayOf(10, 100, 20), intArrayOf(255), -1)
        assertEquals("[10, 100, 20] [0.0, -1.0, 0.0] -1", played())
        // Cancelling first means isVibrating below reflects only the calls that follow.
        NobodySDK.vibrateCancel()
        // Each call below is one the vibrator can't play: zero length, no pattern, a repeat index
        // past the end, a negative timing. None may start a vibration or throw.
        NobodySDK.vibrate(0)
        NobodySDK.vibratePattern(null, null, -1)
        NobodySDK.vibratePattern(longArrayOf(0, 100), intArrayOf(0, 100), 9)
        NobodySDK.vibratePattern(longArrayOf(-1, 100), 100, false)
        assertFalse(vibrator.isVibrating)
    }
}
