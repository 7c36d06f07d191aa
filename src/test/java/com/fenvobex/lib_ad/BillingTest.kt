/*
 * Checks that purchases and subscriptions made before products are known fail with a fixed code
 * and leave no dialog, launched flow or product state behind.
 */
package com.fenvobex.lib_ad

import app.ads.AdSdkHolder
import com.android.billingclient.api.BillingStandIn
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Billing up to where it meets a hidden name: BillingSetupListener queries the products under a hidden product type. */
class BillingTest : SdkHarness() {
    @Test
    fun purchasesBeforeBillingIsReadyFailAndRepeatsWithin800msAreDropped() {
        // These run in onRegistered, before initSdk starts billing; only two failures are expected
        // from all four calls, because repeats inside the 800 ms window are dropped, not failed.
        startGame(onRegistered = {
            NobodySDK.purchase(activity, "coins_100")
            NobodySDK.purchase(activity, "coins_100")
            NobodySDK.subscribe(activity, "vip_month")
        })
        afterDedupe()
        NobodySDK.subscribe(activity, "vip_month")
        idle()
        // substringBeforeLast cuts off the last argument, so only the id, the code 999999 and
        // PRODUCT_NOT_EXIST are compared.
        assertEquals(listOf("onProductPurchaseFail(coins_100, 999999, PRODUCT_NOT_EXIST", "onProductPurchaseFail(vip_month, 999999, PRODUCT_NOT_EXIST"),
            calls.filter { it.startsWith("onProductPurchaseFail") }.map { it.substringBeforeLast(",") })
        // A failed purchase must leave no loading dialog, launch no billing flow and add nothing
        // to the product or purchase lists.
        assertNull("loading hidden", AdSdkHolder.loadingDialog)
        assertTrue(BillingStandIn.launchedProductIds.isEmpty())
        assertTrue(NobodySDK.productInfoList.isEmpty() && NobodySDK.purchasedInfoList.isEmpty())
        assertFalse(NobodySDK.isNonConsumableValid("no_ads") || NobodySDK.isSubscribeValid("vip_month"))
    }
}
