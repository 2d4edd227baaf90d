/*
 * Keeps the running Application in a static field so SPUtil can reach preferences without a
 * Context.
 */
package com.xyjz.xm;

import android.app.Application;

public class MainApp extends Application {
    private static MainApp sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static MainApp getApplication() {
        return sApplication;
    }
}
