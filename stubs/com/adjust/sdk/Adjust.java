// Stand-in for the Adjust SDK: not the vendor's code; it records what it is given in AdjustStandIn.
// Attribution comes from Adjust's server on a real device; here a test delivers it (AdjustStandIn.deliverAttribution).
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        AdjustStandIn.config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        AdjustStandIn.events.add(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        AdjustStandIn.adRevenues.add(adRevenue);
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        AdjustStandIn.globalCallbackParameters.put(key, value);
    }

    public static void addGlobalPartnerParameter(String key, String value) {
        AdjustStandIn.globalPartnerParameters.put(key, value);
    }

    /** Answers (on the main looper) with the attribution once there is one: at once if known, else when it is delivered. */
    public static void getAttribution(final OnAttributionReadListener listener) {
        AdjustStandIn.readAttribution(listener);
    }

    public static void getAdid(final OnAdidReadListener listener) {
        final String adid = AdjustStandIn.adid();
        AdjustStandIn.mainHandler.post(() -> listener.onAdidRead(adid));
    }
}
