// Stand-in for Unity LevelPlay / ironSource (test controls): not the vendor's code; it steers the stand-ins of this
// family (com.unity3d.mediation, com.ironsource) and records what they were asked. Only tests use the controls.
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LevelPlayStandIn {
    public static final int INIT_FAILED = 508;
    public static final int NO_FILL = 509;
    public static final int NOT_READY = 510;

    public static boolean initSucceeds = true;
    public static boolean fill = true;
    public static double revenue = 0.001;
    private static final String NETWORK = "stand-in network";
    /** What the network bids for an ad unit; units not listed bid {@link #revenue}. */
    public static final Map<String, Double> revenueByUnit = new HashMap<>();
    /** How long an ad unit's auction takes, in ms; units not listed answer at once. */
    public static final Map<String, Long> fillDelayByUnit = new HashMap<>();
    /** Whether the user watches a rewarded ad to its end and so earns the reward. */
    public static boolean rewardEarned = true;
    public static int testSuiteLaunches = 0;
    public static LevelPlayInitRequest lastInitRequest;

    private LevelPlayStandIn() {
    }

    public static void reset() {
        initSucceeds = true;
        fill = true;
        revenue = 0.001;
        revenueByUnit.clear();
        fillDelayByUnit.clear();
        rewardEarned = true;
        testSuiteLaunches = 0;
        lastInitRequest = null;
    }

    /** Runs the callback later on the main looper, as the SDK answers. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** One auction for an ad unit: the filled ad's info, or null when there is no fill. */
    public static LevelPlayAdInfo auction(String adUnitId) {
        Double bid = revenueByUnit.get(adUnitId);
        return fill ? new LevelPlayAdInfo(UUID.randomUUID().toString(), NETWORK, bid != null ? bid : revenue) : null;
    }

    /** Runs an auction's answer on the main looper once the ad unit's auction time has passed. */
    public static void answer(String adUnitId, Runnable callback) {
        Long delay = fillDelayByUnit.get(adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(callback, delay != null ? delay : 0L);
    }

    /** Sends an impression's data to every LevelPlay impression listener. */
    public static void reportImpression(LevelPlayAdInfo info, String adUnitId, String adFormat, String placement) {
        LevelPlayImpressionData data = new LevelPlayImpressionData(info.getAuctionId(), adUnitId, adUnitId, adFormat,
                info.getAdNetwork(), placement, info.getAdNetwork(), info.getRevenue());
        for (LevelPlayImpressionDataListener listener : new ArrayList<>(LevelPlay.impressionListeners)) {
            listener.onImpressionSuccess(data);
        }
    }
}
