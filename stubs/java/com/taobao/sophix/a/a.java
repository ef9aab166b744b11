package com.taobao.sophix.a;

/**
 * Stand-in for the hot-fix SDK (not served): the loader's switches, kept as they are set.
 */
public class a {
    static boolean first;
    static boolean second;

    public static void a(boolean on) {
        first = on;
    }

    public static void b(boolean on) {
        second = on;
    }
}
