/*
 * Checks when requestAdjustInfo answers the game: once Adjust reports an attribution, or after an
 * 8 s wait without one, and never twice.
 */
package com.fenvobex.lib_ad

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustStandIn
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether Adjust answered; the values come from storage keys that are hidden names, so they are left out. */
class AttributionTest : SdkHarness() {
    private fun attribution() = AdjustAttribution().apply { network = "Google Ads"; campaign = "summer" }

    /**
     * Cuts each recorded "onAdjustCallBack(...)" call at its first comma, leaving only the success
     * flag to compare.
     */
    private fun adjustAnswers() = calls.filter { it.startsWith("onAdjustCallBack") }.map { it.substringBefore(",") }

    @Test
    fun requestAdjustInfoAnswersOnceAdjustReportsTheAttribution() {
        startGame()
        NobodySDK.requestAdjustInfo()
        idle()
        assertEquals(emptyList<String>(), adjustAnswers())
        AdjustStandIn.deliverAttribution(attribution())
        idle()
        assertEquals(listOf("onAdjustCallBack(true"), adjustAnswers())
    }

    @Test
    fun withoutAttributionTheGameIsAnsweredAfter8sAndOnlyOnce() {
        startGame()
        NobodySDK.requestAdjustInfo()
        // 7 900 ms and then 100 ms more checks both sides of the 8 s limit: no answer at 7 900 ms,
        // the false answer at 8 000 ms.
        idleFor(7_900)
        assertEquals(emptyList<String>(), adjustAnswers())
        idleFor(100)
        assertEquals(listOf("onAdjustCallBack(false"), adjustAnswers())
        // An attribution that arrives after the timeout answer must not bring a second callback.
        AdjustStandIn.deliverAttribution(attribution())
        idle()
        assertEquals(1, adjustAnswers().size)
    }
}
