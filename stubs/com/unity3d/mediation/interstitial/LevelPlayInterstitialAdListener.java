// Stand-in for Unity LevelPlay (interstitial listener): not the vendor's code.
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayFullscreenAd;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayInterstitialAdListener extends LevelPlayFullscreenAd.Listener {
    void onAdClicked(LevelPlayAdInfo adInfo);

    default void onAdInfoChanged(LevelPlayAdInfo adInfo) {
    }
}
