// Stand-in for Unity LevelPlay (rewarded ad listener): not the vendor's code.
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayFullscreenAd;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayRewardedAdListener extends LevelPlayFullscreenAd.Listener {
    void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo);
}
