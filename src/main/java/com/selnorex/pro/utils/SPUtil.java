/*
 * Writes string values into the private preferences file share_data.
 */
package com.selnorex.pro.utils;

import android.content.Context;

import com.xyjz.xm.MainApp;

/**
 * The app's SharedPreferences.
 */
public class SPUtil {
    public static final String FILE_NAME = "share_data";

    private SPUtil() {
    }

    public static void put(String key, String value) {
        // Relies on MainApp.onCreate having run, and commit writes synchronously.
        MainApp.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
}
