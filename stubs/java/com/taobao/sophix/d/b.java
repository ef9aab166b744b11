package com.taobao.sophix.d;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the hot-fix SDK's logger (not served): logs through android.util.Log at the level
 * of each method (a verbose, b info, c info, d warning, e error), when logging is on and the level
 * is at least the one set.
 */
public class b {
    public enum a {
        V, D, I, W, E
    }

    private static boolean enabled = true;
    private static a level = a.I;

    public static void a(boolean on) {
        enabled = on;
    }

    public static void a(a minimum) {
        level = minimum;
    }

    private static void log(a at, String tag, Throwable t, Object... msg) {
        if (!enabled || at.ordinal() < level.ordinal()) {
            return;
        }
        String text = msg.length == 1 ? String.valueOf(msg[0]) : Arrays.toString(msg);
        int priority = at == a.V ? Log.VERBOSE : at == a.D ? Log.DEBUG : at == a.I ? Log.INFO : at == a.W ? Log.WARN : Log.ERROR;
        Log.println(priority, tag, t == null ? text : text + "\n" + Log.getStackTraceString(t));
    }

    public static void a(String tag, Object... msg) {
        log(a.V, tag, null, msg);
    }

    public static void a(String tag, String msg, Throwable t, Object... args) {
        log(a.V, tag, t, msg, Arrays.toString(args));
    }

    public static void b(String tag, Object... msg) {
        log(a.I, tag, null, msg);
    }

    public static void b(String tag, String msg, Throwable t, Object... args) {
        log(a.I, tag, t, msg, Arrays.toString(args));
    }

    public static void c(String tag, Object... msg) {
        log(a.I, tag, null, msg);
    }

    public static void d(String tag, Object... msg) {
        log(a.W, tag, null, msg);
    }

    public static void e(String tag, Object... msg) {
        log(a.E, tag, null, msg);
    }
}
