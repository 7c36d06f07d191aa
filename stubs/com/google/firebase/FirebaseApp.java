// Stand-in for Firebase: not the vendor's code; initializeApp is recorded in FirebaseStandIn.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        FirebaseStandIn.initializeAppCalls.add(context);
        synchronized (FirebaseApp.class) {
            if (defaultApp == null) {
                defaultApp = new FirebaseApp(context.getApplicationContext());
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
