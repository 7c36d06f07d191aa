// Stand-in for Google Mobile Ads (app open ad): not the vendor's code; load fills on the main looper as
// MobileAdsStandIn steers; show reports showed, impression, the paid value, dismissed, in that order; an ad shows once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAdsStandIn;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class AppOpenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private final AdValue adValue;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId, ResponseInfo responseInfo, AdValue adValue) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
        this.adValue = adValue;
    }

    /**
     * The context and the request's contents are ignored, and fill comes from MobileAdsStandIn,
     * not a network.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        MobileAdsStandIn.lastRequest = request;
        // Currency is fixed at USD here, unlike the SDK, which reports the paid event's real
        // currency.
        AppOpenAd ad = MobileAdsStandIn.fill ? new AppOpenAd(adUnitId,
                new ResponseInfo(new AdapterResponseInfo(MobileAdsStandIn.adSourceName)),
                new AdValue(MobileAdsStandIn.precisionType, "USD", MobileAdsStandIn.revenueMicros)) : null;
        MobileAdsStandIn.post(() -> {
            if (ad != null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(MobileAdsStandIn.NO_FILL, "No fill."));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            MobileAdsStandIn.post(() -> {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                        new AdError(MobileAdsStandIn.ALREADY_SHOWN, "The ad has already been shown."));
            });
            return;
        }
        shown = true;
        MobileAdsStandIn.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        MobileAdsStandIn.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdImpression();
        });
        MobileAdsStandIn.post(() -> {
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(adValue);
        });
        // Dismissal follows at once with no user action, whereas the real ad stays up until
        // closed; onAdClicked is never reported here.
        MobileAdsStandIn.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
