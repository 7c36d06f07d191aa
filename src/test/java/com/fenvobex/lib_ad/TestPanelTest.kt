/*
 * Opens the test panel from the game and walks its three pages: the info texts on the first, the
 * config listing on the second, and on the third the vibration forms, which refuse bad input with
 * a toast. The same page also holds the review button and the log switch. The panel is built by
 * hand from the intent the game started.
 */
package com.fenvobex.lib_ad

import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdSdkHolder
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.test.TestActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The panel's texts that are not hidden names; its copy buttons stop at a hidden service name,
 *  its Adjust fields at hidden keys and its pattern vibration at a hidden separator. */
class TestPanelTest : SdkHarness() {
    private lateinit var panel: TestActivity

    /**
     * Moves the ViewPager2 to the page, lets the looper create its fragment, then finds it by the
     * "f" + index tag that ViewPager2's fragment adapter gives each page by default.
     */
    private fun page(index: Int): View {
        (panel.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2).currentItem = index
        idle()
        return panel.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun showTestPanelOpensItsThreePages() {
        startGame()
        NobodySDK.showTestPanel()
        idle()
        // showTestPanel only starts an intent from the game activity, so the panel activity is
        // built from that intent.
        panel = Robolectric.buildActivity(TestActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val one = page(0)
        assertEquals(listOf("1.0.0", activity.packageName, "nobody-ta-app-id", "nobody-is-app-key", "is-reward-unit"),
            listOf(R.id.tv_sdk_version, R.id.tv_package, R.id.tv_ta_app_id, R.id.tv_is_app_id, R.id.tv_ad_rv_pos).map { one.text(it) })
        // The second page's first child is one text listing the config; it must name the reward
        // unit.
        assertTrue(((page(1) as ViewGroup).getChildAt(0) as TextView).text.contains("is-reward-unit"))
        val three = page(2)
        // empty fields are refused with a toast and no vibration
        three.click(R.id.bt_vibrate_short)
        three.click(R.id.bt_vibrate_long)
        assertEquals(2, ShadowToast.shownToastCount())
        val vibrator = shadowOf(panel.getSystemService(VibratorManager::class.java).defaultVibrator)
        assertFalse(vibrator.isVibrating)
        three.type(R.id.et_vibrate_short_time, "120")
        three.type(R.id.et_vibrate_short_amplitude, "255")
        three.click(R.id.bt_vibrate_short)
        // Only the duration is checked: 120 ms, as typed.
        assertEquals(120, vibrator.milliseconds)
        // a number that isn't one is refused with a toast, not a crash
        three.type(R.id.et_vibrate_short_amplitude, "-")
        three.click(R.id.bt_vibrate_short)
        // "100,abc" is not a list of numbers, so the long form is refused as well.
        listOf(R.id.et_vibrate_long_pattern to "100,abc", R.id.et_vibrate_long_amplitudes to "255", R.id.et_vibrate_long_isRepeat to "-1")
            .forEach { (field, text) -> three.type(field, text) }
        three.click(R.id.bt_vibrate_long)
        // Four toasts in all: the two empty forms, the "-" amplitude and the bad pattern.
        assertEquals(4, ShadowToast.shownToastCount())
        three.click(R.id.bt_cancel_vibrate)
        assertTrue(vibrator.isCancelled)
        // checkActivities is off in this test, so a started intent is recorded even with no
        // activity to take it, unlike in ReviewTest.
        three.click(R.id.bt_review)
        idle()
        assertNotNull(shadowOf(panel).nextStartedActivity)
        // A click is expected to leave logging off, whatever startSdk set from the config's isLog.
        three.click(R.id.cb_log)
        assertFalse(AdSdkHolder.logEnabled)
    }
}
