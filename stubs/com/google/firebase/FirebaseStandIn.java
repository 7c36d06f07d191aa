// Stand-in for Firebase: not the vendor's code; what the Firebase stand-ins were given, for tests to read,
// and the remote config values a test sets as the server's. Nothing in src/main calls it. reset() clears it.
package com.google.firebase;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseStandIn {
    /** The context of every FirebaseApp.initializeApp call. */
    public static final List<Context> initializeAppCalls = new ArrayList<>();
    /** Every analytics logEvent call. */
    public static final List<AnalyticsEvent> analyticsEvents = new ArrayList<>();
    /** The last crashlytics setUserId value. */
    public static String crashlyticsUserId;
    /** Remote config values on the "server": a test puts them here; fetchAndActivate makes them active. */
    public static final Map<String, String> remoteConfig = new HashMap<>();
    /** Remote config values activated by the last fetchAndActivate. */
    public static final Map<String, String> activeRemoteConfig = new HashMap<>();
    private static String messagingToken;
    /** How many times FirebaseMessaging.getToken was called. */
    public static int tokenRequests;

    private FirebaseStandIn() {
    }

    /** One analytics logEvent call. */
    public static final class AnalyticsEvent {
        public final String name;
        public final Bundle params;

        public AnalyticsEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** This install's messaging token, made once. */
    public static synchronized String messagingToken() {
        if (messagingToken == null) {
            messagingToken = UUID.randomUUID().toString();
        }
        return messagingToken;
    }

    public static synchronized void reset() {
        initializeAppCalls.clear();
        analyticsEvents.clear();
        crashlyticsUserId = null;
        remoteConfig.clear();
        activeRemoteConfig.clear();
        messagingToken = null;
        tokenRequests = 0;
    }
}
