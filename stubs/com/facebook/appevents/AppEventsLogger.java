// Stand-in for the Facebook SDK: not the vendor's code; app events are recorded in FacebookStandIn.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookStandIn;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        FacebookStandIn.appActivations++;
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        FacebookStandIn.events.add(new FacebookStandIn.LoggedEvent(eventName, valueToSum, parameters));
    }
}
