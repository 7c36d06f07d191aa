// Stand-in for the ThinkingData SDK: not the vendor's code. init() makes a ThinkingAnalyticsSDK instance
// (kept in sInstances by name); the static calls act on the instance made last, and do nothing before init.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class TDAnalytics {
    public static final Map<String, ThinkingAnalyticsSDK> sInstances = new HashMap<>();
    static ThinkingAnalyticsSDK defaultInstance;

    private TDAnalytics() {
    }

    /** Gives the properties added to every tracked event at the time it is tracked. */
    public interface TDDynamicSuperPropertiesHandler {
        JSONObject getDynamicSuperProperties();
    }

    public static void init(TDConfig config) {
        ThinkingAnalyticsSDK instance = new ThinkingAnalyticsSDK(config);
        sInstances.put(config.getName(), instance);
        defaultInstance = instance;
    }

    public static void enableLog(boolean enable) {
        if (defaultInstance != null) {
            defaultInstance.logEnabled = enable;
        }
    }

    public static void calibrateTime(long timestamp) {
        if (defaultInstance != null) {
            defaultInstance.calibratedTime = timestamp;
        }
    }

    public static String getDistinctId() {
        return defaultInstance != null ? defaultInstance.getDistinctId() : null;
    }

    public static void login(String loginId) {
        if (defaultInstance != null) {
            defaultInstance.loginId = loginId;
        }
    }

    public static void setDynamicSuperProperties(TDDynamicSuperPropertiesHandler handler) {
        if (defaultInstance != null) {
            defaultInstance.dynamicSuperPropertiesHandler = handler;
        }
    }

    public static void enableAutoTrack(int autoTrackEventType) {
        if (defaultInstance != null) {
            defaultInstance.autoTrackEventType = autoTrackEventType;
        }
    }
}
