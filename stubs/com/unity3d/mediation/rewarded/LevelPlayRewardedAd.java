// Stand-in for Unity LevelPlay (rewarded ad): not the vendor's code; see LevelPlayFullscreenAd. A show reports the
// reward before the close when the user earns it (LevelPlayStandIn.rewardEarned).
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayFullscreenAd;
import com.unity3d.mediation.LevelPlayStandIn;

public final class LevelPlayRewardedAd extends LevelPlayFullscreenAd<LevelPlayRewardedAdListener> {
    public LevelPlayRewardedAd(String adUnitId) {
        super(adUnitId, "stand-in rewarded");
    }

    @Override
    protected void beforeClose(LevelPlayAdInfo shown) {
        if (LevelPlayStandIn.rewardEarned) {
            LevelPlayStandIn.post(() -> {
                if (listener != null) listener.onAdRewarded(new LevelPlayReward(), shown);
            });
        }
    }
}
