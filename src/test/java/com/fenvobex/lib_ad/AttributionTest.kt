package com.fenvobex.lib_ad

import android.view.LayoutInflater
import android.widget.EditText
import cn.thinkingdata.analytics.ThinkingDataStandIn
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustStandIn
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.test.TestOne
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AttributionTest : SdkHarness() {
    private fun attribution(network: String?) =
        AdjustAttribution().apply { this.network = network; campaign = "summer"; adgroup = "group_a"; creative = "banner_1" }

    private fun adjustCalls() = calls.filter { it.startsWith("onAdjustCallBack") }

    @Test
    fun requestAdjustInfoAnswersWithTheAttributionAdjustReports() {
        startGame()
        NobodySDK.requestAdjustInfo()
        idle()
        assertEquals(emptyList<String>(), adjustCalls())
        AdjustStandIn.deliverAttribution(attribution("Facebook Installs"))
        idle()
        assertEquals(listOf("onAdjustCallBack(true, Facebook Installs, summer, group_a, banner_1)"), adjustCalls())
        val user = ThinkingDataStandIn.defaultInstance().userProperties
        assertEquals(listOf("Facebook Installs", "summer", "group_a", "banner_1"),
            listOf("n_network", "n_campaign", "n_adgroup", "n_creative").map { user.getString(it) })
        assertTrue(user.getString("n_adjust_id").isNotBlank())
    }

    @Test
    fun withoutAttributionTheGameIsAnsweredAfter8sAndOnlyOnce() {
        startGame()
        NobodySDK.requestAdjustInfo()
        idleFor(7_900)
        assertEquals(emptyList<String>(), adjustCalls())
        idleFor(100)
        assertEquals(listOf("onAdjustCallBack(false, Organic, , , )"), adjustCalls())
        AdjustStandIn.deliverAttribution(attribution("Google Ads"))
        idle()
        assertEquals(1, adjustCalls().size)
        assertEquals("Google Ads", NobodySDK.getAdjustNetwork())
    }

    @Test
    fun testPanelValuesComeFirstThenTheAttributionThenOrganic() {
        startGame()
        AdjustStandIn.deliverAttribution(attribution(null))
        idle()
        val panel = LayoutInflater.from(activity).inflate(R.layout.nb_test_one, null)
        panel.findViewById<EditText>(R.id.et_adjust_network).setText(" Fixed Net ")
        panel.findViewById<EditText>(R.id.et_adjust_campaign).setText("fixed_campaign")
        TestOne.fixAdjustInfo(panel, panel)
        NobodySDK.requestAdjustInfo()
        idle()
        assertEquals(listOf("onAdjustCallBack(true, Fixed Net, fixed_campaign, group_a, banner_1)"), adjustCalls())
        TestOne.recoverAdjustInfo(panel, panel)
        assertEquals(listOf("Organic", "summer"), listOf(NobodySDK.getAdjustNetwork(), NobodySDK.getAdjustCampaign()))
    }
}
