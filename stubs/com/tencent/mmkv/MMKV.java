// Stand-in for MMKV: not the vendor's code; a key-value store kept in memory (per mmap id) instead of
// native memory-mapped files. decode* returns what encode stored under the key with that type, or the default.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing survives a process restart, and initialize only records the root directory without
 * creating or loading anything there.
 */
public final class MMKV {
    static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    final Map<String, Object> values = new HashMap<>();

    private MMKV() {
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
            return rootDir;
        }
    }

    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV mmkv = instances.get("mmkv.default");
            if (mmkv == null) {
                mmkv = new MMKV();
                instances.put("mmkv.default", mmkv);
            }
            return mmkv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * Always reports success, since a write to the map cannot fail here.
     */
    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }
}
