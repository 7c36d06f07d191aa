package com.fenvobex.lib_ad

import android.content.ClipboardManager
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.ads.AdSdkHolder
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustStandIn
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.test.TestActivity
import com.unity3d.mediation.LevelPlayStandIn
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TestPanelTest : SdkHarness() {
    private lateinit var panel: TestActivity

    /** The store knows the configured products, Adjust an attribution; the game opens the panel. */
    private fun openPanel() {
        listOf("coins_100" to "inapp", "no_ads" to "inapp", "vip_month" to "subs")
            .forEach { (id, type) -> BillingStandIn.registerProduct(ProductDetails(id, type, id, id, id, null, null)) }
        startGame()
        AdjustStandIn.deliverAttribution(AdjustAttribution().apply { network = "Facebook"; campaign = "summer"; adgroup = "g1"; creative = "c1" })
        NobodySDK.showTestPanel()
        idle()
        panel = Robolectric.buildActivity(TestActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    private fun page(index: Int): View {
        (panel.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2).currentItem = index
        idle()
        return panel.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun adInfo(page: View) = ((page as ViewGroup).getChildAt(0) as TextView).text.toString()
    private fun adjust() = listOf(NobodySDK.getAdjustNetwork(), NobodySDK.getAdjustCampaign(), NobodySDK.getAdjustAdgroup(), NobodySDK.getAdjustCreative())

    @Test
    fun showTestPanelOpensItsThreePages() {
        openPanel()
        val one = page(0)
        assertEquals(listOf("1.0.0", activity.packageName, "nobody-ta-app-id", "nobody-is-app-key", "is-reward-unit", "Facebook"),
            listOf(R.id.tv_sdk_version, R.id.tv_package, R.id.tv_ta_app_id, R.id.tv_is_app_id, R.id.tv_ad_rv_pos, R.id.et_adjust_network).map { one.text(it) })
        assertTrue(one.text(R.id.tv_adjust_attribution).contains("network=Facebook"))
        assertTrue(adInfo(page(1)).contains("REWARD  is-reward-unit\nloaded: true\nnetwork: ironSource"))
        val three = page(2)
        for (button in listOf(R.id.tv_consume_purchase, R.id.tv_non_consume_purchase, R.id.tv_sub_purchase)) {
            AdSdkHolder.lastPurchaseClickTime = 0 // the 800 ms dedupe reads the wall clock; each spinner holds its kind's product
            three.click(button)
        }
        assertEquals(listOf("coins_100", "no_ads", "vip_month"), BillingStandIn.launchedProductIds)
    }

    @Test
    fun testOneCopiesAndFixesOrRecoversTheAttribution() {
        openPanel()
        val one = page(0)
        fun copied(button: Int) = one.click(button).let { panel.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString() }
        assertEquals(activity.packageName, copied(R.id.bt_package_copy))
        assertTrue(copied(R.id.bt_copy_sdk_config).contains("\"isAppKey\":\"nobody-is-app-key\""))
        listOf(R.id.et_adjust_network, R.id.et_adjust_campaign, R.id.et_adjust_adgroup, R.id.et_adjust_creative)
            .forEachIndexed { i, field -> one.type(field, " fixed$i ") }
        one.click(R.id.bt_fix_adjust_info)
        assertEquals(listOf("fixed0", "fixed1", "fixed2", "fixed3"), adjust())
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        one.click(R.id.bt_recovery_adjust_info)
        assertEquals(listOf("Facebook", "summer", "g1", "c1"), adjust())
        assertEquals("summer", one.text(R.id.et_adjust_campaign))
    }

    @Test
    fun testTwoShowsTheAdUnitsAgainEveryFiveSeconds() {
        LevelPlayStandIn.fill = false
        openPanel()
        val two = page(1)
        val reward = AdManager.adUnits.first { it.config.type == "REWARD" }
        assertTrue(adInfo(two).contains("REWARD  is-reward-unit\nloaded: false"))
        LevelPlayStandIn.fill = true
        for (i in 1..50) if (!reward.isLoaded()) idleFor(100)
        assertTrue("refilled, still shown as it was", reward.isLoaded() && adInfo(two).contains("loaded: false"))
        idleFor(5_000)
        assertTrue(adInfo(two).contains("REWARD  is-reward-unit\nloaded: true"))
    }

    @Test
    fun testThreeVibrationFieldsReviewAndLogSwitch() {
        openPanel()
        val three = page(2)
        fun toastAfter(button: Int) = three.click(button).let { ShadowToast.getTextOfLatestToast() }
        assertEquals("请输入震动时长", toastAfter(R.id.bt_vibrate_short))
        three.type(R.id.et_vibrate_short_time, "120")
        assertEquals("请输入震动强度", toastAfter(R.id.bt_vibrate_short))
        assertEquals("请输入震动模式", toastAfter(R.id.bt_vibrate_long))
        three.type(R.id.et_vibrate_long_pattern, "0;100")
        assertEquals("请输入震动强度", toastAfter(R.id.bt_vibrate_long))
        three.type(R.id.et_vibrate_long_amplitudes, "0;255")
        assertEquals("请输入重复索引", toastAfter(R.id.bt_vibrate_long))
        val vibrator = shadowOf(panel.getSystemService(VibratorManager::class.java).defaultVibrator)
        three.type(R.id.et_vibrate_short_amplitude, "255")
        three.click(R.id.bt_vibrate_short)
        assertEquals(120, vibrator.milliseconds)
        three.type(R.id.et_vibrate_long_isRepeat, "-1")
        three.click(R.id.bt_vibrate_long)
        assertEquals(listOf(0L, 100L), vibrator.pattern.toList())
        three.click(R.id.bt_cancel_vibrate)
        assertTrue(vibrator.isCancelled)
        three.click(R.id.bt_review)
        idle()
        assertEquals("com.android.vending", shadowOf(panel).nextStartedActivity.`package`)
        three.click(R.id.cb_log)
        assertFalse(AdSdkHolder.logEnabled)
    }
}
