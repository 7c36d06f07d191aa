// Stand-in for Unity LevelPlay (init request): not the vendor's code; holds the app key given (the user id is read by nothing).
package com.unity3d.mediation;

public final class LevelPlayInitRequest {
    private final String appKey;

    LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public static final class Builder {
        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder withUserId(String userId) {
            return this;
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest(appKey);
        }
    }
}
