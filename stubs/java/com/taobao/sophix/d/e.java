package com.taobao.sophix.d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the hot-fix SDK's preferences helper (not served): keeps its values in the
 * SharedPreferences file "hotfix_info"; a reads, b writes.
 */
public class e {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hotfix_info", Context.MODE_PRIVATE);
    }

    public static String a(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static int a(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static boolean a(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void b(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void b(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void b(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /** Removes one key. */
    public static void a(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    /** Removes every key. */
    public static void a(Context context) {
        prefs(context).edit().clear().commit();
    }
}
