// Stand-in for Google Play Billing: not the vendor's code; the billing service is not rebuilt here.
// It answers unpaid: no products, no purchases, and a purchase flow ends USER_CANCELED, unless a test
// has given it products and purchases through BillingStandIn. Every answer is posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /**
     * Only four of the real library's response codes are present here, with the same values as the
     * library's.
     */
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The connection always succeeds with OK on the next main-looper turn, and
     * onBillingServiceDisconnected is never called, whereas the real client binds to the Play
     * Store service and can fail.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = BillingStandIn.products.get(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        final List<Purchase> owned = new ArrayList<>(BillingStandIn.ownedPurchases(params.getProductType()));
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    /**
     * The activity is ignored and no purchase screen is shown. Only the first product is read: its
     * queued purchase, if any, is taken and made owned, otherwise the flow ends USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        final ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        BillingStandIn.launchedProductIds.add(details.getProductId());
        final Purchase purchase = BillingStandIn.queuedPurchases.remove(details.getProductId());
        mainHandler.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            BillingStandIn.ownedPurchases(details.getProductType()).add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        });
        return result(BillingResponseCode.OK);
    }

    /**
     * The answer is OK for any token, owned or not, whereas the real client asks Google Play.
     */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        BillingStandIn.consumedTokens.add(token);
        // a consumed item is no longer owned
        for (List<Purchase> owned : BillingStandIn.ownedPurchases.values()) {
            for (int i = owned.size() - 1; i >= 0; i--) {
                if (owned.get(i).getPurchaseToken().equals(token)) {
                    owned.remove(i);
                }
            }
        }
        mainHandler.post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        BillingStandIn.acknowledgedTokens.add(params.getPurchaseToken());
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }
}
