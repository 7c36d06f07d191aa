package com.fenvobex.lib_ad

import app.ads.AdSdkHolder
import app.billing.PurchaseTracker
import com.adjust.sdk.AdjustStandIn
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fenvobex.lib_ad.sdk.NobodySDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs 9-10: purchase, subscribe, product and purchase state, through NobodySDK and the billing stand-in. */
class BillingTest : SdkHarness() {
    private fun inapp(id: String, micros: Long) = ProductDetails(id, "inapp", "$id title", "$id name", "$id desc",
        ProductDetails.OneTimePurchaseOfferDetails("$micros", micros, "USD"), null)

    private val vip = ProductDetails("vip_month", "subs", "vip title", "vip name", "vip desc", null,
        listOf(ProductDetails.SubscriptionOfferDetails("vip-offer",
            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$9.99", 9_990_000, "USD"))))))

    private fun paid(id: String, token: String) = Purchase("""{"productId":"$id","purchaseToken":"$token","orderId":"GPA.$token"}""", "c2lnbmF0dXJl")

    /** The store knows the three configured products; the game starts and billing connects and queries. */
    private fun startStore(vararg products: ProductDetails = arrayOf(inapp("coins_100", 990_000), inapp("no_ads", 4_990_000), vip)) {
        products.forEach { BillingStandIn.registerProduct(it) }
        startGame()
    }

    @Test
    fun purchaseUnpaidEndsCancelled() {
        startStore()
        NobodySDK.purchase(activity, "coins_100")
        assertTrue("loading shown", AdSdkHolder.loadingDialog?.isShowing == true)
        idle()
        assertEquals(listOf("coins_100"), BillingStandIn.launchedProductIds)
        assertEquals("onProductPurchaseFail(coins_100, 1, PURCHASE_FAIL, )", calls.last())
        assertEquals("PURCHASE_FAIL", ShadowToast.getTextOfLatestToast())
        assertEquals("coins_100", tracked("sdk_billing_failed").single().getString("n_product_id"))
        assertNull("loading hidden", AdSdkHolder.loadingDialog)
        assertTrue(PurchaseTracker.successPurchases.isEmpty())
    }

    @Test
    fun subscribeUnpaidEndsCancelled() {
        startStore()
        NobodySDK.subscribe(activity, "vip_month")
        idle()
        assertEquals(listOf("vip_month"), BillingStandIn.launchedProductIds)
        assertEquals("onProductPurchaseFail(vip_month, 1, PURCHASE_FAIL, )", calls.last())
        assertNull(AdSdkHolder.loadingDialog)
        // a product of the other kind is not in the subscription cache: no flow is launched
        afterDedupe()
        NobodySDK.subscribe(activity, "coins_100")
        idle()
        assertEquals(listOf("vip_month"), BillingStandIn.launchedProductIds)
        assertEquals("onProductPurchaseFail(coins_100, 99, SUBS_CACHE_EMPTY, Product not found: coins_100)", calls.last())
    }

    @Test
    fun productAndPurchaseStateAfterConnect() {
        startStore()
        assertTrue(PurchaseTracker.billingReady)
        assertEquals(listOf("coins_100", "no_ads", "vip_month"), NobodySDK.productInfoList.map { it.product })
        assertTrue(calls.any { it.startsWith("onProductListGet([") && it.contains("vip_month") })
        assertTrue(calls.containsAll(listOf("onProductPurchasedListGet(INAPP, [])", "onProductPurchasedListGet(SUBS, [])")))
        assertTrue("no failure reported at start", calls.none { it.startsWith("onProductPurchaseFail") })
        assertTrue(NobodySDK.purchasedInfoList.isEmpty())
        assertFalse(NobodySDK.isNonConsumableValid("no_ads"))
        assertFalse(NobodySDK.isSubscribeValid("vip_month"))
    }

    @Test
    fun paidPurchasesBehindTheSignatureCheck() {
        startStore()
        NobodySDK.purchase(activity, "no_ads")
        PurchaseTracker.billingHelper.onPurchasesVerified(listOf(paid("coins_100", "t1"), paid("no_ads", "t2"), paid("vip_month", "t3")))
        idle()
        assertEquals("consumable consumed", listOf("t1"), BillingStandIn.consumedTokens)
        assertEquals("the rest acknowledged", listOf("t2", "t3"), BillingStandIn.acknowledgedTokens)
        assertEquals(3, calls.count { it.startsWith("onProductPurchaseSuccess(") })
        assertEquals(listOf("coins_100", "no_ads", "vip_month"), tracked("sdk_billing_success").map { it.getString("n_product_id") })
        val revenue = tracked("sdk_billing_revenue").first()
        assertEquals(1, revenue.getInt("n_type"))
        assertEquals(0.99, revenue.getDouble("n_d_revenue"), 1e-6)
        assertEquals(listOf("nobodyiaptoken"), AdjustStandIn.events.map { it.eventToken }.distinct())
        assertEquals(listOf(0.99, 4.99, 9.99), AdjustStandIn.events.map { it.revenue })
        assertTrue("non-consumable recorded", NobodySDK.isNonConsumableValid("no_ads"))
        assertFalse(NobodySDK.isNonConsumableValid("coins_100"))
        assertTrue(NobodySDK.isSubscribeValid("vip_month"))
        assertEquals(3, NobodySDK.purchasedInfoList.size)
        assertNull(AdSdkHolder.loadingDialog)
    }

    @Test
    fun purchasesThatDoNotVerifyAreRefused() {
        BillingStandIn.addOwnedPurchase("inapp", paid("no_ads", "owned"))
        startStore()
        assertEquals("onProductPurchaseFail(, 99, VERIFY_ERROR, Purchase signature is not valid)", calls.single { it.startsWith("onProductPurchaseFail") })
        BillingStandIn.queuePurchase("coins_100", paid("coins_100", "new"))
        NobodySDK.purchase(activity, "coins_100")
        idle()
        assertEquals("onProductPurchaseFail(coins_100, 99, VERIFY_ERROR, Purchase signature is not valid)", calls.last())
        assertTrue(calls.none { it.startsWith("onProductPurchaseSuccess") })
        assertTrue(BillingStandIn.consumedTokens.isEmpty() && BillingStandIn.acknowledgedTokens.isEmpty())
        assertTrue(tracked("sdk_billing_success").isEmpty() && AdjustStandIn.events.isEmpty())
        assertTrue(NobodySDK.purchasedInfoList.isEmpty())
        assertFalse(NobodySDK.isNonConsumableValid("no_ads"))
        assertNull(AdSdkHolder.loadingDialog)
    }

    @Test
    fun repeatedClicksWithin800msAreDropped() {
        startStore()
        NobodySDK.purchase(activity, "coins_100")
        NobodySDK.purchase(activity, "coins_100")
        NobodySDK.subscribe(activity, "vip_month")
        idle()
        assertEquals(listOf("coins_100"), BillingStandIn.launchedProductIds)
        afterDedupe()
        NobodySDK.subscribe(activity, "vip_month")
        idle()
        assertEquals(listOf("coins_100", "vip_month"), BillingStandIn.launchedProductIds)
    }

    @Test
    fun readyOnlyWhenBothKindsAreFetched() {
        startStore(inapp("coins_100", 990_000), inapp("no_ads", 4_990_000))
        assertTrue(calls.contains("onProductPurchasedListGet(INAPP, [])"))
        assertFalse("subs never fetched", PurchaseTracker.billingReady)
        NobodySDK.purchase(activity, "coins_100")
        idle()
        assertEquals("onProductPurchaseFail(coins_100, 999999, PRODUCT_NOT_EXIST, no purchase)", calls.last())
        assertTrue(BillingStandIn.launchedProductIds.isEmpty())
        assertNull(AdSdkHolder.loadingDialog)
    }

    @Test
    fun readyWithoutSubscriptionsWhenNoneAreConfigured() {
        configure = { it.purchaseConfig?.subscribeProductList = null }
        startStore(inapp("coins_100", 990_000))
        assertTrue(PurchaseTracker.billingReady)
        NobodySDK.purchase(activity, "coins_100")
        idle()
        assertEquals(listOf("coins_100"), BillingStandIn.launchedProductIds)
    }
}
