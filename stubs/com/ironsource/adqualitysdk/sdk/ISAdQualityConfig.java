// Stand-in for ironSource Ad Quality (config): not the vendor's code; holds the init listeners (test mode is read by nothing).
package com.ironsource.adqualitysdk.sdk;

import java.util.ArrayList;
import java.util.List;

public final class ISAdQualityConfig {
    final List<ISAdQualityInitListener> initListeners;

    private ISAdQualityConfig(List<ISAdQualityInitListener> initListeners) {
        this.initListeners = initListeners;
    }

    public static final class Builder {
        private final List<ISAdQualityInitListener> initListeners = new ArrayList<>();

        public Builder setTestMode(boolean testMode) {
            return this;
        }

        public Builder addAdQualityInitListener(ISAdQualityInitListener listener) {
            initListeners.add(listener);
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(new ArrayList<>(initListeners));
        }
    }
}
