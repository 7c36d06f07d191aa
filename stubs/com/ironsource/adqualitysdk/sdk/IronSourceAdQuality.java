// Stand-in for ironSource Ad Quality (SDK entry): not the vendor's code; initialize answers its config's listeners
// on the main looper: success, or ILLEGAL_APP_KEY for an empty app key.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.unity3d.mediation.LevelPlayStandIn;

public final class IronSourceAdQuality {
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        boolean succeeds = appKey != null && !appKey.isEmpty();
        for (ISAdQualityInitListener listener : config.initListeners) {
            LevelPlayStandIn.post(() -> {
                if (succeeds) {
                    listener.adQualitySdkInitSuccess();
                } else {
                    listener.adQualitySdkInitFailed(ISAdQualityInitError.ILLEGAL_APP_KEY, "app key is empty");
                }
            });
        }
    }
}
