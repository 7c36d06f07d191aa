// Stand-in for Google Mobile Ads (init status): not the vendor's code; the SDK reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * A class with nothing in it here; the SDK's is an interface with getAdapterStatusMap.
 */
public final class InitializationStatus {
}
