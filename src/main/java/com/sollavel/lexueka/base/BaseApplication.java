package com.sollavel.lexueka.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app and of each module's stand-alone app; keeps the application context for code
 * that has no other.
 */
public class BaseApplication extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
