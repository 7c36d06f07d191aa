// Stand-in for Google UMP consent (test controls): not the vendor's code; forgets the consent state between tests.
// Only tests use it.
package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;

public final class ConsentStandIn {
    private ConsentStandIn() {
    }

    public static void reset() {
        UserMessagingPlatform.consentInformation = null;
    }

    /** Runs the callback later on the main looper, as the SDK answers. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
