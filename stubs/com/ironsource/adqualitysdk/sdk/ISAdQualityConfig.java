// Stand-in for ironSource Ad Quality (config): not the vendor's code; holds test mode and the init listeners.
package com.ironsource.adqualitysdk.sdk;

import java.util.ArrayList;
import java.util.List;

public final class ISAdQualityConfig {
    private final boolean testMode;
    final List<ISAdQualityInitListener> initListeners;

    private ISAdQualityConfig(boolean testMode, List<ISAdQualityInitListener> initListeners) {
        this.testMode = testMode;
        this.initListeners = initListeners;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public static final class Builder {
        private boolean testMode;
        private final List<ISAdQualityInitListener> initListeners = new ArrayList<>();

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder addAdQualityInitListener(ISAdQualityInitListener listener) {
            initListeners.add(listener);
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(testMode, new ArrayList<>(initListeners));
        }
    }
}
