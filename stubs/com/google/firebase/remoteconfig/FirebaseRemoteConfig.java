// Stand-in for Firebase Remote Config: not the vendor's code. The "server" values are the ones a test puts
// in FirebaseStandIn.remoteConfig; fetchAndActivate makes them the active values that getAll/getString read.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseStandIn;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Fetches the server's values and activates them; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        // Complete on return; Firebase's task waits on the network.
        synchronized (FirebaseStandIn.class) {
            Map<String, String> fetched = new HashMap<>(FirebaseStandIn.remoteConfig);
            boolean changed = !fetched.equals(FirebaseStandIn.activeRemoteConfig);
            FirebaseStandIn.activeRemoteConfig.clear();
            FirebaseStandIn.activeRemoteConfig.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    /**
     * Only activated values; Firebase's getAll also holds in-app defaults.
     */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (FirebaseStandIn.class) {
            for (Map.Entry<String, String> entry : FirebaseStandIn.activeRemoteConfig.entrySet()) {
                all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
            }
        }
        return all;
    }

    public String getString(String key) {
        synchronized (FirebaseStandIn.class) {
            String value = FirebaseStandIn.activeRemoteConfig.get(key);
            return value != null ? value : "";
        }
    }
}
