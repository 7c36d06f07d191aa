// Stand-in for the Adjust SDK: not the vendor's code; what the Adjust stand-in was given, for tests to read,
// and the test-only way to deliver an attribution. Nothing in src/main calls it. reset() clears it.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AdjustStandIn {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The config of the last initSdk call, or null. */
    public static AdjustConfig config;
    public static final List<AdjustEvent> events = new ArrayList<>();
    public static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();
    public static final Map<String, String> globalCallbackParameters = new LinkedHashMap<>();
    public static final Map<String, String> globalPartnerParameters = new LinkedHashMap<>();
    static AdjustAttribution attribution;
    /** getAttribution listeners waiting for the first attribution. */
    static final List<OnAttributionReadListener> pendingReads = new ArrayList<>();
    private static String adid;

    private AdjustStandIn() {
    }

    /** The device's Adjust id, made once. */
    static synchronized String adid() {
        if (adid == null) {
            // The real adid is assigned by Adjust's server, not made on the device.
            adid = UUID.randomUUID().toString().replace("-", "");
        }
        return adid;
    }

    static synchronized void readAttribution(final OnAttributionReadListener listener) {
        final AdjustAttribution current = attribution;
        if (current == null) {
            pendingReads.add(listener);
        } else {
            mainHandler.post(() -> listener.onAttributionRead(current));
        }
    }

    /** As Adjust's server would: stores the attribution, tells the config's listener and the waiting getAttribution
     *  listeners, on the main looper. */
    public static synchronized void deliverAttribution(final AdjustAttribution newAttribution) {
        attribution = newAttribution;
        final AdjustConfig current = config;
        mainHandler.post(() -> {
            if (current != null && current.getOnAttributionChangedListener() != null) {
                current.getOnAttributionChangedListener().onAttributionChanged(newAttribution);
            }
        });
        for (final OnAttributionReadListener listener : pendingReads) {
            mainHandler.post(() -> listener.onAttributionRead(newAttribution));
        }
        pendingReads.clear();
    }

    public static void reset() {
        config = null;
        events.clear();
        adRevenues.clear();
        globalCallbackParameters.clear();
        globalPartnerParameters.clear();
        attribution = null;
        pendingReads.clear();
        synchronized (AdjustStandIn.class) {
            adid = null;
        }
    }
}
