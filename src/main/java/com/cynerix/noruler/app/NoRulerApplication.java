/*
 * Sets up the whole process: it stores the application context for static access, initialises
 * xUtils, then initialises the hot-fix manager and asks it for a new patch.
 */
package com.cynerix.noruler.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.cynerix.noruler.BuildConfig;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import org.xutils.x;

/**
 * The application: keeps the global context, initialises xUtils once, and starts the hot-fix
 * manager, which is asked once for a new patch.
 */
public class NoRulerApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so getGlobalContext returns null only before onCreate has run.
        context = getApplicationContext();
        x.Ext.init(this);
        SophixManager.getInstance().setContext(this).setAppVersion(BuildConfig.VERSION_NAME)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        Log.i("NoRulerApplication", "patch " + code + " " + info);
                    }
                }).initialize();
        // This is called after initialize(), which it needs. Each result only reaches the log
        // through the listener.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    public static Context getGlobalContext() {
        return context;
    }
}
