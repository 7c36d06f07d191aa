// Stand-in for Google UMP consent (test controls): not the vendor's code; says whether a consent info update
// succeeds and forgets the consent state between tests. Only tests use it.
package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;

public final class ConsentStandIn {
    public static final int UPDATE_FAILED = 2;

    public static boolean updateSucceeds = true;

    private ConsentStandIn() {
    }

    public static void reset() {
        updateSucceeds = true;
        UserMessagingPlatform.consentInformation = null;
    }

    /** Runs the callback later on the main looper, as the SDK answers. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
