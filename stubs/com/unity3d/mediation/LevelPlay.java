// Stand-in for Unity LevelPlay (SDK entry): not the vendor's code; init answers on the main looper, impression
// listeners are kept for the ads' impression data, the test suite launch is recorded (LevelPlayStandIn).
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;
import java.util.List;

public final class LevelPlay {
    static final List<LevelPlayImpressionDataListener> impressionListeners = new ArrayList<>();

    private LevelPlay() {
    }

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        LevelPlayStandIn.lastInitRequest = request;
        boolean succeeds = LevelPlayStandIn.initSucceeds && !request.getAppKey().isEmpty();
        LevelPlayStandIn.post(() -> {
            if (succeeds) {
                listener.onInitSuccess(new LevelPlayConfiguration());
            } else {
                listener.onInitFailed(new LevelPlayInitError(LevelPlayStandIn.INIT_FAILED,
                        "init failed for app key '" + request.getAppKey() + "'"));
            }
        });
    }

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    /**
     * This stub only counts the call and opens no screen, unlike LevelPlay, which shows its test
     * suite.
     */
    public static void launchTestSuite(Context context) {
        LevelPlayStandIn.testSuiteLaunches++;
    }
}
