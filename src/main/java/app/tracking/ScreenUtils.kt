/*
 * Reads an activity's real display size, system bars included, and derives the width, the height
 * and an aspect-ratio test from it.
 */
package app.tracking

import android.app.Activity
import android.util.DisplayMetrics
import kotlin.math.max
import kotlin.math.min

/**
 * 屏幕工具类
 */
object ScreenUtils {
    private fun realMetrics(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    fun getScreenWidth(activity: Activity): Int = realMetrics(activity).widthPixels

    fun getScreenHeight(activity: Activity): Int = realMetrics(activity).heightPixels

    /**
     * 是否短屏（窄屏）机型：长边/短边不超过约 16:9
     */
    fun hasWideAspectRatio(activity: Activity): Boolean {
        val metrics = realMetrics(activity)
        val longSide = max(metrics.widthPixels, metrics.heightPixels).toFloat()
        val shortSide = min(metrics.widthPixels, metrics.heightPixels).toFloat()
        // The threshold is 1.8. A 1920x1080 screen gives 1.78, so the result is true; 2400x1080
        // gives 2.22, so it is false. Orientation does not matter.
        return longSide / shortSide <= 1.8f
    }
}
