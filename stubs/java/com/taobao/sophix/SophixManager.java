package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.a.g;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Stand-in for the hot-fix SDK's entry point (not served; its patch server is not rebuilt): it
 * hands each call on to the project's manager state, com.taobao.sophix.a.g, one for the app's
 * process (a new Application starts a new one).
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private g manager = new g();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        if (manager.application != null && manager.application != application) {
            manager = new g();
        }
        manager.a(application);
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        manager.a(appVersion);
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        manager.a(listener);
        return this;
    }

    /** Counts this launch until it survives, then initialises. */
    public void initialize() {
        manager.m();
        manager.b();
    }

    public void queryAndLoadNewPatch() {
        manager.c();
    }
}
