// Stand-in for Google Mobile Ads (full-screen ad callbacks): not the vendor's code.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * All five are abstract here, so a subclass must override each; in the SDK they are empty
     * defaults.
     */
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdClicked();

    public abstract void onAdImpression();

    public abstract void onAdDismissedFullScreenContent();
}
