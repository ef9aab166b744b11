package com.taobao.sophix.a;

import android.app.Application;
import android.os.Build;

import com.taobao.sophix.aidl.c;

/**
 * Stand-in for the hot-fix SDK (not served): the process check, the device description sent with
 * queries, and the hand-over of each status to the listener. It keeps the application for the
 * patch files (class e).
 */
public class b {
    static Application app;

    /** Whether this is the app's main process (named after its package). */
    public static boolean a(Application application) {
        app = application;
        String process = application == null ? null : Application.getProcessName();
        return process == null || process.equals(application.getPackageName());
    }

    public static String a() {
        return Build.MODEL;
    }

    public static void a(c listener, int code, String info) {
        if (listener != null && listener.a != null) {
            listener.a.onLoad(0, code, info, 0);
        }
    }

    public static void a(com.taobao.sophix.aidl.b listener, int code, String info) {
        if (listener != null) {
            listener.a(code, info);
        }
    }
}
