// Stand-in for the Facebook SDK: not the vendor's code; it keeps whether the SDK was initialised.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public interface InitializeCallback {
        void onInitialized();
    }

    public static boolean isInitialized() {
        return FacebookStandIn.initialized;
    }

    public static void sdkInitialize(Context applicationContext, InitializeCallback callback) {
        FacebookStandIn.initialized = true;
        if (callback != null) {
            callback.onInitialized();
        }
    }
}
