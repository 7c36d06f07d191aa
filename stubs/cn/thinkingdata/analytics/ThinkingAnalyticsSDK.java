// Stand-in for the ThinkingData SDK: not the vendor's code; one project's instance. It keeps the events it
// tracks (with the dynamic super properties merged in, the event's own properties winning) and the user
// profile built by user_set / user_setOnce, for tests to read.
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ThinkingAnalyticsSDK {
    private final TDConfig config;
    private final String distinctId = UUID.randomUUID().toString();
    private final List<TrackedEvent> events = new ArrayList<>();
    private final JSONObject userProperties = new JSONObject();
    private final List<JSONObject> userSets = new ArrayList<>();
    String loginId;
    boolean logEnabled;
    long calibratedTime;
    int autoTrackEventType;
    TDAnalytics.TDDynamicSuperPropertiesHandler dynamicSuperPropertiesHandler;

    ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    /** One tracked event. */
    public static final class TrackedEvent {
        public final String name;
        public final JSONObject properties;

        public TrackedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    /**
     * Unlike the real SDK, which reports the event to the ThinkingData server, this stub only
     * keeps it in memory, with the handler's dynamic super properties copied first so the event's
     * own keys override them.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        try {
            if (dynamicSuperPropertiesHandler != null) {
                copy(dynamicSuperPropertiesHandler.getDynamicSuperProperties(), merged, true);
            }
            copy(properties, merged, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        events.add(new TrackedEvent(eventName, merged));
    }

    public synchronized void user_set(JSONObject properties) {
        userSets.add(properties);
        try {
            copy(properties, userProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void user_setOnce(JSONObject properties) {
        try {
            copy(properties, userProperties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void copy(JSONObject from, JSONObject to, boolean overwrite) throws JSONException {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (overwrite || !to.has(key)) {
                to.put(key, from.get(key));
            }
        }
    }

    public TDConfig getConfig() {
        return config;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public synchronized List<TrackedEvent> getEvents() {
        return new ArrayList<>(events);
    }

    /** The properties of every user_set call, in order. */
    public synchronized List<JSONObject> getUserSets() {
        return new ArrayList<>(userSets);
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }

    public String getLoginId() {
        return loginId;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public long getCalibratedTime() {
        return calibratedTime;
    }

    public int getAutoTrackEventType() {
        return autoTrackEventType;
    }

    public TDAnalytics.TDDynamicSuperPropertiesHandler getDynamicSuperPropertiesHandler() {
        return dynamicSuperPropertiesHandler;
    }
}
