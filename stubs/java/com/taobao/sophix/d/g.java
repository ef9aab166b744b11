package com.taobao.sophix.d;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the hot-fix SDK's worker (not served): runs each Runnable on a background thread.
 */
public class g {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "sophix-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static void a(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
