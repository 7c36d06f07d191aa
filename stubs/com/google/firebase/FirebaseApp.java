// Stand-in for Firebase: not the vendor's code; initializeApp is recorded in FirebaseStandIn.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    /**
     * Returns nothing here; the SDK's returns the FirebaseApp, or null.
     */
    public static void initializeApp(Context context) {
        FirebaseStandIn.initializeAppCalls.add(context);
    }
}
