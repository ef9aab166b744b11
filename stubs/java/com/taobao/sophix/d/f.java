package com.taobao.sophix.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hot-fix SDK's device checks (not served): this host supports patches, and
 * tuning values are kept by name.
 */
public class f {
    private static final Map<String, Integer> VALUES = new HashMap<>();

    public static boolean a() {
        return true;
    }

    public static void a(String key, int value) {
        VALUES.put(key, value);
    }
}
