package com.cynerix.noruler.app;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * The application: keeps the global context and initialises xUtils once.
 */
public class NoRulerApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }

    public static Context getGlobalContext() {
        return context;
    }
}
