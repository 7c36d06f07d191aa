/*
 * Checks that requestGameConfig hands the game every remote value as a string, while the typed
 * config keeps only the values that parse.
 */
package com.fenvobex.lib_ad

import com.fenvobex.lib_ad.sdk.NobodySDK
import com.google.firebase.FirebaseStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import remoteconfig.RemoteConfigHolder

class GameConfigTest : SdkHarness() {
    @Test
    fun requestGameConfigAnswersWithEveryRemoteValue() {
        startGame()
        FirebaseStandIn.remoteConfig["max_level"] = "30"
        FirebaseStandIn.remoteConfig["splash_ad_hot"] = """{"is_open":true,"is_first_open":false,"timeout":4,"interval":60,"limit":3}"""
        // Not valid JSON: the game still receives the raw string, but the typed config leaves
        // splash_ad_cold null instead of failing.
        FirebaseStandIn.remoteConfig["splash_ad_cold"] = "{broken"
        NobodySDK.requestGameConfig()
        idle()
        val answer = calls.single { it.startsWith("onGameConfigCallBack") }
        val json = JSONObject(answer.removePrefix("onGameConfigCallBack(true, ").removeSuffix(")"))
        assertEquals(listOf("30", "{broken"), listOf(json.getString("max_level"), json.getString("splash_ad_cold")))
        // Exactly the three keys set here, so the answer holds each remote value whether or not it
        // parsed.
        assertEquals(3, json.length())
        assertEquals(3, RemoteConfigHolder.sdkRemoteConfig?.splash_ad_hot?.limit)
        assertNull(RemoteConfigHolder.sdkRemoteConfig?.splash_ad_cold)
    }
}
