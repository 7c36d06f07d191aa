/*
 * Checks that game events sent through NobodySDK reach ThinkingData and Adjust after the harness
 * start, that events which cannot be sent are dropped, and that Adjust still starts when
 * ThinkingData has no URL.
 */
package com.fenvobex.lib_ad

import cn.thinkingdata.analytics.ThinkingDataStandIn
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustStandIn
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

class AnalyticsTest : SdkHarness() {
    /**
     * Keeps only the three names these tests send, so no other event the instance holds can change
     * the lists compared.
     */
    private fun gameEvents() = ThinkingDataStandIn.defaultInstance().events.filter { it.name in setOf("level_start", "level_end", "broken") }

    @Test
    fun gameEventsReachThinkingDataAndAdjust() {
        startGame()
        NobodySDK.trackEvent("level_start")
        NobodySDK.trackEvent("level_end", """{"level":3,"stars":2}""")
        val events = gameEvents()
        assertEquals(listOf("level_start", "level_end"), events.map { it.name })
        // The JSON text passed with level_end is expected parsed into the event's properties, with
        // level 3 and stars 2.
        assertEquals(listOf(3, 2), listOf(events[1].properties.getInt("level"), events[1].properties.getInt("stars")))
        val event = AdjustEvent("abc123")
        NobodySDK.trackAdjustEvent(event)
        assertEquals(listOf(event), AdjustStandIn.events)
    }

    @Test
    fun whatCannotBeSentIsDroppedNotThrown() {
        // Sent before startGame: the test expects it dropped, not queued and sent once Adjust
        // starts.
        NobodySDK.trackAdjustEvent(AdjustEvent("before_start"))
        startGame()
        assertEquals(emptyList<AdjustEvent>(), AdjustStandIn.events)
        // "level=3" is not JSON: the call must not throw, and no event is tracked.
        NobodySDK.trackEvent("broken", "level=3")
        assertEquals(emptyList<String>(), gameEvents().map { it.name })
    }

    @Test
    fun thinkingDataIsOffWithoutItsUrlButAdjustStillStarts() {
        // configure runs after the config is read and before ThinkingData starts, so an empty
        // taUrl means no instance is made.
        configure = { ReflectionHelpers.setField(it, "taUrl", "") }
        startGame()
        NobodySDK.trackEvent("level_start")
        assertNull(ThinkingDataStandIn.defaultInstance())
        assertEquals("nobodyadjusttoken", AdjustStandIn.config.appToken)
    }
}
