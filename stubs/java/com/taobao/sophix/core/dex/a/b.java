package com.taobao.sophix.core.dex.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hot-fix SDK (not served): the classes that must not be replaced by a patch.
 */
public class b {
    private static final List<Class> KEPT = new ArrayList<>();

    public static void a(Class clazz) {
        if (!KEPT.contains(clazz)) {
            KEPT.add(clazz);
        }
    }

    public static List<Class> b() {
        return new ArrayList<>(KEPT);
    }
}
