// Stand-in for Google Mobile Ads (SDK entry): not the vendor's code; initialize completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAdsStandIn.post(() -> {
            MobileAdsStandIn.initialized = true;
            listener.onInitializationComplete(new InitializationStatus());
        });
    }
}
