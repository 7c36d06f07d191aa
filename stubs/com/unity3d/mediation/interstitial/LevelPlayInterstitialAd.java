// Stand-in for Unity LevelPlay (interstitial ad): not the vendor's code; see LevelPlayFullscreenAd.
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayFullscreenAd;

public final class LevelPlayInterstitialAd extends LevelPlayFullscreenAd<LevelPlayInterstitialAdListener> {
    public LevelPlayInterstitialAd(String adUnitId) {
        super(adUnitId, "stand-in interstitial");
    }
}
