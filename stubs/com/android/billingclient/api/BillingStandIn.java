// Stand-in for Google Play Billing: not the vendor's code; the test-only steering of the billing stand-in.
// Nothing in src/main calls it. A test registers products, owned purchases and the purchase a flow returns,
// reads what was launched, consumed and acknowledged, and calls reset() when done.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {
    static final Map<String, ProductDetails> products = new HashMap<>();
    static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();
    static final Map<String, Purchase> queuedPurchases = new HashMap<>();

    /** Product ids whose purchase flow was launched, in order. */
    public static final List<String> launchedProductIds = new ArrayList<>();
    /** Purchase tokens consumed, in order. */
    public static final List<String> consumedTokens = new ArrayList<>();
    /** Purchase tokens acknowledged, in order. */
    public static final List<String> acknowledgedTokens = new ArrayList<>();

    private BillingStandIn() {
    }

    /** The store knows this product (found by queryProductDetailsAsync for its id and type). */
    public static void registerProduct(ProductDetails details) {
        products.put(details.getProductId(), details);
    }

    /** The user already owns this purchase of the given type ("inapp" / "subs"). */
    public static void addOwnedPurchase(String productType, Purchase purchase) {
        ownedPurchases(productType).add(purchase);
    }

    /** The next purchase flow for this product ends with this purchase instead of USER_CANCELED. */
    public static void queuePurchase(String productId, Purchase purchase) {
        queuedPurchases.put(productId, purchase);
    }

    static List<Purchase> ownedPurchases(String productType) {
        List<Purchase> owned = ownedPurchases.get(productType);
        if (owned == null) {
            owned = new ArrayList<>();
            ownedPurchases.put(productType, owned);
        }
        return owned;
    }

    public static void reset() {
        products.clear();
        ownedPurchases.clear();
        queuedPurchases.clear();
        launchedProductIds.clear();
        consumedTokens.clear();
        acknowledgedTokens.clear();
    }
}
