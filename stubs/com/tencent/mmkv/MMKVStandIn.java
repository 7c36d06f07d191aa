// Stand-in for MMKV: not the vendor's code; the test-only reset of the in-memory stores.
// Nothing in src/main calls it.
package com.tencent.mmkv;

public final class MMKVStandIn {
    private MMKVStandIn() {
    }

    /** Empties every store (the instances stay valid, so a cached MMKV reference keeps working). */
    public static void reset() {
        synchronized (MMKV.instances) {
            for (MMKV mmkv : MMKV.instances.values()) {
                synchronized (mmkv) {
                    mmkv.values.clear();
                }
            }
        }
    }
}
