// Stand-in for Google Mobile Ads (test controls): not the vendor's code; it steers the AdMob stand-ins (fill,
// revenue of an impression in micros, the adapter's source name, precision) and records init and the last request.
// Only tests use it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAdsStandIn {
    public static final int NO_FILL = 3;
    public static final int ALREADY_SHOWN = 1;

    public static boolean fill = true;
    public static long revenueMicros = 1000L;
    public static String adSourceName = "stand-in source";
    public static int precisionType = AdValue.PrecisionType.ESTIMATED;
    public static boolean initialized = false;
    public static AdRequest lastRequest;

    private MobileAdsStandIn() {
    }

    public static void reset() {
        fill = true;
        revenueMicros = 1000L;
        adSourceName = "stand-in source";
        precisionType = AdValue.PrecisionType.ESTIMATED;
        initialized = false;
        lastRequest = null;
    }

    /** Runs the callback later on the main looper, as the SDK answers. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
