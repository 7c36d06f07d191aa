package com.fenvobex.lib_ad

import android.content.Intent
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReviewTest : SdkHarness() {
    /** Play's review can't run here (no Play Store): the app's page opens in the store instead. */
    @Test
    fun withoutPlayReviewTheStorePageOpens() {
        startGame()
        NobodySDK.requestGooglePlayReview(activity)
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
        assertEquals(listOf<String>(), calls)
    }

    @Test
    fun withoutAStoreTheGameIsToldTheReviewFailed() {
        startGame()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        NobodySDK.requestGooglePlayReview(activity)
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("onReviewFail(跳转GP商店失败)"), calls)
    }
}
