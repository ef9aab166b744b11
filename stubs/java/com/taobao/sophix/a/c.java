package com.taobao.sophix.a;

/**
 * Stand-in for the hot-fix SDK (not served): the crash handler that a launch arms; it notes a
 * crash of this process before handing it on.
 */
public class c {
    private static volatile boolean installed;
    private static volatile boolean crashed;

    public static synchronized void a() {
        if (installed) {
            return;
        }
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            crashed = true;
            if (next != null) {
                next.uncaughtException(thread, error);
            }
        });
        installed = true;
    }

    public static boolean b() {
        return installed;
    }

    public static boolean c() {
        return crashed;
    }
}
