// Stand-in for the ThinkingData SDK: not the vendor's code; the test-only view of the stand-in.
// Nothing in src/main calls it. reset() forgets every instance.
package cn.thinkingdata.analytics;

public final class ThinkingDataStandIn {
    private ThinkingDataStandIn() {
    }

    /** The instance TDAnalytics' static calls act on (the one made by the last init), or null. */
    public static ThinkingAnalyticsSDK defaultInstance() {
        return TDAnalytics.defaultInstance;
    }

    public static void reset() {
        TDAnalytics.sInstances.clear();
        TDAnalytics.defaultInstance = null;
    }
}
