package app.analytics;

import app.ads.AdSdkHolder;
import app.strings.StringFogDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import app.tracking.Logger;

public final class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();
    // EVENTS
    public static final String eventName3 =
            StringFogDecoder.decryptString("8RcAUqdB\n", "k3ZuPMIzPvQ=\n");
    public static final String eventName2 =
            StringFogDecoder.decryptString("Av3VAnytmx8f+sAL\n", "a5OhZw7e73Y=\n");
    public static final String eventName1 =
            StringFogDecoder.decryptString("/opyQ2EQmebTmWxGdhs=\n", "jO8FIhN0/II=\n");
    public static final String eventName5 =
            StringFogDecoder.decryptString("VdlN/qzM\n", "O7g5l9qpmyI=\n");
    public static final String eventName4 =
            StringFogDecoder.decryptString("0vUrMWbv\n", "oYVHUBWHVI4=\n");

    public static void logEvent(int flag, double payValue) {

        if (!FacebookSdk.isInitialized()) {
            Logger.logError(StringFogDecoder.decryptString("RHQ2H/+mbNrkif+fFVTmFonw2ex7QZNUiIq6xhEtuTrmruOeJUPlO6fw8ct1faY=\n",
                    "AhVVep3JA7E=\n"));
            return;
        }
        String eventName;
        switch (flag) {
            case 1:
                eventName = eventName1;
                break;
            case 2: {
                eventName = eventName2;
                break;
            }
            case 3:
            case 7:
                eventName = eventName3;
                break;
            case 4:
                eventName = eventName4;
                break;
            case 5:
                eventName = eventName5;
                break;
            default:
                eventName = "";
                break;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Only send the event while the activity is still alive
        Activity activityRef = (Activity) AdSdkHolder.INSTANCE.getCurrentActivityRef().get();
        if (activityRef != null) { // Context is still valid
            Bundle params = new Bundle();
            params.putString(StringFogDecoder.decryptString("dRmJjISSpQ==\n", "FH3W+P3iwMU=\n"), eventName);
            params.putString(StringFogDecoder.decryptString("onSZaNZDCeGqdb8=\n", "xBbGC6Mxe4Q=\n"), StringFogDecoder.decryptString("gQ1E\n", "1F4ArmovNuI=\n"));
            AppEventsLogger appEventsLogger = AdSdkHolder.INSTANCE.getFbAppEventsLogger();
            if (appEventsLogger != null) {
                appEventsLogger.logEvent(StringFogDecoder.decryptString("XsLWxZFAEplsz/DG\n", "H6afqOEyd+o=\n"), payValue, params);
            }
        } // no activity: the event is skipped
        String logMsg = StringFogDecoder.decryptString("oAuQRGPM6/LGj0qe5DIOfVzhF5q3maTcsC+9dV7txdSjNbJlXurJybQvoHJI7Mq5AtFExIEfayV8\n", "5mrzIQGjhJk=\n") +
                payValue + StringFogDecoder.decryptString("xBTeO5I1zhpsYIM76w==\n", "5PBmsXS/a/w=\n");
        Logger.logDebug(Logger.tag, logMsg);
    }
}
