// Stand-in for Unity LevelPlay (interstitial listener): not the vendor's code.
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayFullscreenAd;

public interface LevelPlayInterstitialAdListener extends LevelPlayFullscreenAd.Listener {
}
