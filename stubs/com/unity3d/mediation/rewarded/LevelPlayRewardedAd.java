// Stand-in for Unity LevelPlay (rewarded ad): not the vendor's code; loads and fills on the main looper as
// LevelPlayStandIn steers, and a show reports displayed, impression data, rewarded (when the user earns it), closed,
// in that order.
package com.unity3d.mediation.rewarded;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayStandIn;

public final class LevelPlayRewardedAd {
    private final String adUnitId;
    private LevelPlayRewardedAdListener listener;
    private LevelPlayAdInfo loaded;

    public LevelPlayRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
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
        LevelPlayStandIn.post(() -> LevelPlayStandIn.reportImpression(shown, adUnitId, "rewarded_video", null));
        if (LevelPlayStandIn.rewardEarned) {
            LevelPlayStandIn.post(() -> {
                if (listener != null) listener.onAdRewarded(new LevelPlayReward(), shown);
            });
        }
        LevelPlayStandIn.post(() -> {
            if (listener != null) listener.onAdClosed(shown);
        });
    }
}
