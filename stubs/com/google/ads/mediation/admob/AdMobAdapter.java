// Stand-in for the Google Mobile Ads AdMob adapter: not the vendor's code; the SDK uses it only as the key of its
// network extras (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
