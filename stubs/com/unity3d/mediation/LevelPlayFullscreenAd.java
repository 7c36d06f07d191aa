// Stand-in for Unity LevelPlay: not the vendor's code; what its interstitial and rewarded ads share here. A load fills
// on the main looper as LevelPlayStandIn steers, and a show reports displayed, impression data, [rewarded,] closed.
package com.unity3d.mediation;

import android.app.Activity;

/**
 * A show opens no screen: the activity is ignored and every callback is posted to the main looper
 * in one go, so closed follows displayed with no user action.
 */
public abstract class LevelPlayFullscreenAd<L extends LevelPlayFullscreenAd.Listener> {
    public interface Listener {
        void onAdLoaded(LevelPlayAdInfo adInfo);

        void onAdLoadFailed(LevelPlayAdError error);

        void onAdDisplayed(LevelPlayAdInfo adInfo);

        void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo);

        void onAdClosed(LevelPlayAdInfo adInfo);

        void onAdClicked(LevelPlayAdInfo adInfo);

        void onAdInfoChanged(LevelPlayAdInfo adInfo);
    }

    protected final String adUnitId;
    private final String adFormat;
    protected L listener;
    private LevelPlayAdInfo loaded;

    protected LevelPlayFullscreenAd(String adUnitId, String adFormat) {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        LevelPlayAdInfo filled = LevelPlayStandIn.auction(adUnitId);
        LevelPlayStandIn.answer(adUnitId, () -> {
            loaded = filled;
            if (listener == null) return;
            if (filled != null) {
                listener.onAdLoaded(filled);
            } else {
                listener.onAdLoadFailed(new LevelPlayAdError(adUnitId, LevelPlayStandIn.NO_FILL, "No ads to show"));
            }
        });
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public void showAd(Activity activity) {
        LevelPlayAdInfo shown = loaded;
        // One show uses up the fill, so a second showAd without a new load gets NOT_READY.
        loaded = null;
        if (shown == null) {
            LevelPlayStandIn.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(new LevelPlayAdError(adUnitId,
                        LevelPlayStandIn.NOT_READY, "Ad is not ready"), new LevelPlayAdInfo("", "", 0));
            });
            return;
        }
        LevelPlayStandIn.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
        });
        LevelPlayStandIn.post(() -> LevelPlayStandIn.reportImpression(shown, adUnitId, adFormat, null));
        beforeClose(shown);
        LevelPlayStandIn.post(() -> {
            if (listener != null) listener.onAdClosed(shown);
        });
    }

    /** What a shown ad reports between its impression and its close. */
    protected void beforeClose(LevelPlayAdInfo shown) {
    }
}
