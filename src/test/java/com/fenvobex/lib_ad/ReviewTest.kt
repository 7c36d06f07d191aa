package com.fenvobex.lib_ad

import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReviewTest : SdkHarness() {
    /** Play's review can't run here (no Play Store), nor can the store page open: the game is told the review failed. */
    @Test
    fun withoutAStoreTheGameIsToldTheReviewFailed() {
        startGame()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        NobodySDK.requestGooglePlayReview(activity)
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("onReviewFail"), calls.map { it.substringBefore("(") })
    }
}
