/*
 * Vibrates the device through one cached Vibrator and picks the API by SDK level: VibratorManager
 * from S, VibrationEffect from O, and plain durations before that. Every vibration goes through
 * play(), so bad arguments are logged instead of thrown. The pattern helper builds alternating
 * amplitudes and hands them to vibrateWaveform.
 */
package app.tracking

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * 系统震动（Vibrator）
 */
object VibrationHelper {
    var vibrator: Vibrator? = null

    /**
     * The vibrator is looked up from the first context passed and reused afterwards; later
     * contexts are ignored.
     */
    private fun getVibrator(context: Context): Vibrator? {
        if (vibrator == null) {
            vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
        return vibrator
    }

    // 振幅取值 1..255，或默认振幅
    private fun toAmplitude(amplitude: Int): Int =
        if (amplitude == VibrationEffect.DEFAULT_AMPLITUDE) amplitude else amplitude.coerceIn(1, 255)

    /**
     * 按时长和振幅震动一次
     */
    fun vibrateOneShot(context: Context, milliseconds: Long, amplitude: Int) {
        val v = getVibrator(context) ?: return
        play {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // toAmplitude clamps its input: 300 becomes 255, 0 becomes 1 and 128 stays;
                // DEFAULT_AMPLITUDE passes through unchanged.
                v.vibrate(VibrationEffect.createOneShot(milliseconds, toAmplitude(amplitude)))
            } else {
                // Before O the amplitude is ignored and only the duration is used.
                @Suppress("DEPRECATION")
                v.vibrate(milliseconds)
            }
        }
    }

    /**
     * 按时间序列和各段振幅震动，repeat 为重复开始的索引（-1 不重复）
     */
    fun vibrateWaveform(context: Context, pattern: LongArray?, amplitudes: IntArray?, repeat: Int) {
        // A null or empty pattern returns before the vibrator is fetched.
        if (pattern == null || pattern.isEmpty()) return
        val v = getVibrator(context) ?: return
        play {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Per-segment amplitudes are used only when their count matches the pattern;
                // otherwise the waveform runs at the default amplitude.
                if (amplitudes != null && amplitudes.size == pattern.size) {
                    // Zero stays an off segment instead of being raised to 1 by toAmplitude.
                    val levels = IntArray(amplitudes.size) { i -> if (amplitudes[i] == 0) 0 else toAmplitude(amplitudes[i]) }
                    v.vibrate(VibrationEffect.createWaveform(pattern, levels, repeat))
                } else {
                    v.vibrate(VibrationEffect.createWaveform(pattern, repeat))
                }
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(pattern, repeat)
            }
        }
    }

    // 时长或重复索引不合法时系统抛出 IllegalArgumentException：不震动，只记录日志
    private fun play(vibrate: () -> Unit) {
        try {
            vibrate()
        } catch (e: IllegalArgumentException) {
            Logger.logError("Vibration not started, bad parameters: " + e.message)
        }
    }

    /**
     * 按指定的时间间隔和振幅震动：偶数段停止，奇数段以同一振幅震动
     */
    fun vibrateOneShotPattern(context: Context, pattern: LongArray, amplitude: Int, isRepeat: Boolean) {
        // Example: the pattern [0, 200, 100, 200] gives amplitudes [0, a, 0, a], which means start
        // at once, vibrate 200 ms, pause 100 ms, then vibrate 200 ms. With isRepeat the pattern
        // loops from index 0.
        val amplitudes = IntArray(pattern.size) { i -> if (i % 2 == 1) toAmplitude(amplitude) else 0 }
        vibrateWaveform(context, pattern, amplitudes, if (isRepeat) 0 else -1)
    }
}
