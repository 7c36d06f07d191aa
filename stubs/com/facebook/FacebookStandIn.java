// Stand-in for the Facebook SDK: not the vendor's code; what the Facebook stand-in was given, for tests
// to read. Nothing in src/main calls it. reset() clears it.
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FacebookStandIn {
    static boolean initialized;
    /** How many times AppEventsLogger.activateApp was called. */
    public static int appActivations;
    public static final List<LoggedEvent> events = new ArrayList<>();

    private FacebookStandIn() {
    }

    /** One AppEventsLogger.logEvent call. */
    public static final class LoggedEvent {
        public final String name;
        public final double valueToSum;
        public final Bundle parameters;

        public LoggedEvent(String name, double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }

    public static void reset() {
        initialized = false;
        appActivations = 0;
        events.clear();
    }
}
