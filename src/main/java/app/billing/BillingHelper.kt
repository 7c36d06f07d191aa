/*
 * Connects a Play Billing client, caches product details and settles purchases for one app.
 * build() creates the client and, when autoConnect is set, connects; connect() hands the one-time
 * and subscription IDs to BillingSetupListener. A successful product query replaces that type's
 * cached ProductBeans and then queries owned purchases of the same type. Both owned and newly
 * bought purchases must pass a licenseKey signature check. They are then matched to cached
 * products and, depending on the flags, consumed or acknowledged. Every result and every error
 * reaches purchaseListener through one main-looper handler.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.tracking.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fenvobex.lib_ad.sdk.bean.BillingError
import com.fenvobex.lib_ad.sdk.bean.ProductBean
import com.fenvobex.lib_ad.sdk.bean.PurchaseBean
import com.fenvobex.lib_ad.sdk.enums.BillingErrorType
import com.fenvobex.lib_ad.sdk.enums.ProductType
import com.fenvobex.lib_ad.sdk.enums.PurchaseProductType
import java.io.IOException

/**
 * Google Play 结算连接：连接/重连、查询商品与已购、发起购买、校验签名、消耗/确认
 * 所有回调都在主线程发给 purchaseListener
 */
class BillingHelper(private val context: Context, private val licenseKey: String?) {
    /**
     * consumableIds also decides which one-time products count as consumable. connect() reads the
     * three lists each time it runs.
     */
    var consumableIds: List<String>? = null
    var nonConsumableIds: List<String>? = null
    var subscriptionIds: List<String>? = null
    /**
     * Only build() reads this flag, so it must be set before build() for the client to connect at
     * once.
     */
    var autoConnect: Boolean = false
    var autoAcknowledge: Boolean = false
    var autoConsume: Boolean = false
    /**
     * Every callback is posted to the main thread; when no listener is set, the callbacks are
     * dropped.
     */
    var purchaseListener: BillingListener? = null

    /**
     * Stays null until build(). Before that, queries and settling do nothing, and launchPurchase
     * reports CONNECT_ERROR.
     */
    var billingClient: BillingClient? = null
    /**
     * launchPurchase refuses to start while this is false. Setting it to true resets the reconnect
     * delay to 1 second.
     */
    var connected: Boolean = false
        set(value) {
            field = value
            if (value) reconnectDelay = RECONNECT_START_MILLIS
        }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds product details from successful queries; purchase launches and purchase matching only
     * find products held here.
     */
    private val fetchedProducts = ArrayList<ProductBean>()
    private var reconnectDelay = RECONNECT_START_MILLIS

    /**
     * Must be called before any billing work. Results of purchase flows come back through
     * onPurchasesUpdated.
     */
    fun build(): BillingHelper {
        billingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
            .enablePendingPurchases()
            .build()
        if (autoConnect) {
            connect()
        }
        return this
    }

    fun connect() {
        // The one-time IDs are the consumables followed by the non-consumables; a null list counts
        // as empty.
        val productIds = ArrayList<String>()
        consumableIds?.let { productIds.addAll(it) }
        nonConsumableIds?.let { productIds.addAll(it) }
        billingClient?.startConnection(BillingSetupListener(this, productIds, ArrayList(subscriptionIds ?: emptyList())))
    }

    // 延迟重连，间隔从 1 秒起翻倍，最长 15 分钟
    fun reconnect() {
        handler.postDelayed({ connect() }, reconnectDelay)
        // Each call waits the delay from before the doubling: 1, 2, 4 and so on up to 512 s, then
        // 900 s from the 11th call on, until connected=true resets it.
        reconnectDelay = minOf(reconnectDelay * 2, RECONNECT_MAX_MILLIS)
    }

    fun log(msg: String) {
        Logger.logDebug(TAG, msg)
    }

    fun queryProducts(productType: String, productIds: List<String>) {
        // Does nothing when there is no client or no IDs. productType is a
        // BillingClient.ProductType string.
        val client = billingClient ?: return
        if (productIds.isEmpty()) return
        val isSubs = productType == BillingClient.ProductType.SUBS
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // There are three outcomes. A failed response reports a subscription or product query
        // error; an OK response with no details reports BILLING_ERROR with code 99; any other
        // response updates the cache.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                log("Query product details failed: " + billingResult.debugMessage)
                notifyError(BillingError(if (isSubs) BillingErrorType.SUBS_QUERY_ERROR else BillingErrorType.PRODUCTS_QUERY_ERROR, billingResult))
            } else if (productDetailsList.isEmpty()) {
                // 后台错误：BillingErrorHandler 只记录日志，不回调游戏端
                log("Query product details: no product found for $productIds")
                notifyError(BillingError(BillingErrorType.BILLING_ERROR, "No product found", ERROR_CODE))
            } else {
                val beans = productDetailsList.map { ProductBean(purchaseProductType(it.productId, isSubs), it) }
                // Only this type's entries are replaced, so a query for one type keeps the other
                // type's cached products.
                fetchedProducts.removeAll { it.type == productType }
                fetchedProducts.addAll(beans)
                handler.post { purchaseListener?.onProductsFetched(beans) }
                // Owned purchases are queried only after caching, because settlePurchases skips
                // any product ID missing from the cache.
                queryPurchases(productType)
            }
        }
    }

    /**
     * Owned purchases are verified and settled the same way as new ones. Any type other than SUBS
     * is reported as INAPP.
     */
    private fun queryPurchases(productType: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                notifyError(BillingError(BillingErrorType.BILLING_ERROR, billingResult))
                return@queryPurchasesAsync
            }
            val beans = settlePurchases(verifiedPurchases(purchases))
            val type = if (productType == BillingClient.ProductType.SUBS) ProductType.SUBS else ProductType.INAPP
            handler.post { purchaseListener?.onPurchasedProductsFetched(type, beans) }
        }
    }

    fun purchase(activity: Activity, productId: String) {
        launchPurchase(activity, productId, BillingClient.ProductType.INAPP)
    }

    fun subscribe(activity: Activity, productId: String) {
        launchPurchase(activity, productId, BillingClient.ProductType.SUBS)
    }

    /**
     * The checks run in order: first a ready, connected client, then a cached product with this ID
     * and type. queryProducts must therefore have succeeded first.
     */
    private fun launchPurchase(activity: Activity, productId: String, productType: String) {
        val client = billingClient
        if (client == null || !connected || !client.isReady) {
            notifyError(BillingError(BillingErrorType.CONNECT_ERROR, "Billing client is not ready", ERROR_CODE))
            return
        }
        val product = fetchedProducts.firstOrNull { it.product == productId && it.type == productType }
        if (product == null) {
            val errorType = if (productType == BillingClient.ProductType.SUBS) BillingErrorType.SUBS_CACHE_EMPTY else BillingErrorType.PRODUCTS_CACHE_EMPTY
            notifyError(BillingError(errorType, "Product not found: $productId", ERROR_CODE))
            return
        }
        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product.productDetails)
        // A subscription uses its first offer's token; one-time products have no offer details, so
        // no token is set.
        product.productDetails.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams.build())).build()
        val billingResult = client.launchBillingFlow(activity, flowParams)
        // Only a failed launch is reported here; the outcome of the flow arrives later in
        // onPurchasesUpdated.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            notifyError(BillingError(BillingErrorType.PURCHASE_ERROR, billingResult))
        }
    }

    /**
     * Any non-OK code, including a user cancel, and any null list become PURCHASE_FAIL.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onPurchasesVerified(verifiedPurchases(purchases))
        } else {
            notifyError(BillingError(BillingErrorType.PURCHASE_FAIL, billingResult))
        }
    }

    // 购买流程返回的、签名已校验通过的购买：消耗/确认后通知
    internal fun onPurchasesVerified(purchases: List<Purchase>) {
        val beans = settlePurchases(purchases)
        // The listener is told only when at least one purchase matched a cached product.
        if (beans.isNotEmpty()) {
            handler.post { purchaseListener?.onProductsPurchased(beans) }
        }
    }

    // 用 licenseKey 校验签名，不通过的报 VERIFY_ERROR 并丢弃
    private fun verifiedPurchases(purchases: List<Purchase>): List<Purchase> = purchases.filter { purchase ->
        val valid = isSignatureValid(purchase)
        if (!valid) {
            log("Purchase signature is not valid: " + purchase.orderId)
            notifyError(BillingError(BillingErrorType.VERIFY_ERROR, "Purchase signature is not valid", ERROR_CODE))
        }
        valid
    }

    // 消耗消耗型商品、确认非消耗型和订阅
    private fun settlePurchases(purchases: List<Purchase>): List<PurchaseBean> {
        val beans = ArrayList<PurchaseBean>()
        for (purchase in purchases) {
            // A purchase may carry several product IDs. Each cached ID yields a bean, and IDs not
            // in the cache are skipped without an error.
            for (productId in purchase.products) {
                val product = fetchedProducts.firstOrNull { it.product == productId } ?: continue
                val bean = PurchaseBean(product, purchase)
                beans.add(bean)
                // Beans for pending purchases are still returned, but they are never consumed or
                // acknowledged.
                if (!bean.isPurchased) continue
                // Consumables are only ever consumed, never acknowledged; other types are
                // acknowledged once if they are not yet acknowledged. Both calls are asynchronous,
                // so the beans can reach the listener before these calls finish.
                if (bean.purchaseProductType == PurchaseProductType.CONSUMABLE) {
                    if (autoConsume) consume(bean)
                } else if (autoAcknowledge && !bean.isAcknowledged) {
                    acknowledge(bean)
                }
            }
        }
        return beans
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        val key = licenseKey
        // With no key every purchase fails, so all purchases are dropped as VERIFY_ERROR. Only an
        // IOException is turned into false.
        if (key.isNullOrBlank()) return false
        return try {
            SignatureVerifier.verifySignature(SignatureVerifier.parsePublicKey(key), purchase.originalJson, purchase.signature)
        } catch (e: IOException) {
            false
        }
    }

    private fun consume(bean: PurchaseBean) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(bean.purchaseToken).build()
        // Success is only logged; the listener hears only about failures.
        billingClient?.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                log("Consumed: " + bean.product)
            } else {
                notifyError(BillingError(BillingErrorType.ACKNOWLEDGE_ERROR, billingResult))
            }
        }
    }

    private fun acknowledge(bean: PurchaseBean) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(bean.purchaseToken).build()
        billingClient?.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Updates this bean in place, possibly after the listener has already received it.
                bean.isAcknowledged = true
                log("Acknowledged: " + bean.product)
            } else {
                notifyError(BillingError(BillingErrorType.ACKNOWLEDGE_ERROR, billingResult))
            }
        }
    }

    /**
     * Example: a subscription query always gives SUBSCRIPTION. An in-app ID found in consumableIds
     * gives CONSUMABLE, and any other in-app ID, listed elsewhere or not, gives NON_CONSUMABLE.
     */
    private fun purchaseProductType(productId: String, isSubs: Boolean): PurchaseProductType = when {
        isSubs -> PurchaseProductType.SUBSCRIPTION
        consumableIds?.contains(productId) == true -> PurchaseProductType.CONSUMABLE
        else -> PurchaseProductType.NON_CONSUMABLE
    }

    private fun notifyError(error: BillingError) {
        // Posting delays delivery until after the current call returns, even when that call
        // already runs on the main thread.
        handler.post { purchaseListener?.onBillingError(this, error) }
    }

    companion object {
        private const val TAG = "BillingHelper"
        /**
         * Error code for errors raised here rather than taken from a BillingResult.
         */
        private const val ERROR_CODE = 99
        private const val RECONNECT_START_MILLIS = 1000L
        private const val RECONNECT_MAX_MILLIS = 15 * 60 * 1000L
    }
}
