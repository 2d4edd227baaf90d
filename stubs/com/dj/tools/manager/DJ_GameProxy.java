/*
 * Stand-in for the channel SDK (sign-in and billing), which cannot be had here: only the members
 * that the app calls. See README.md, "The channel SDK stand-in".
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Answers at once but for init: init succeeds, login signs in a new guest, logout succeeds, payment is never
 * made (code 1, unpaid), exit leaves the confirmation to the game. Lifecycle calls do nothing.
 */
public class DJ_GameProxy {
    private static final String TAG = "DJ_GameProxy";
    private static final DJ_GameProxy instance = new DJ_GameProxy();

    private DJ_UserListener userListener;

    public static DJ_GameProxy getInstance() {
        return instance;
    }

    /** Answers later on the main thread, as the channel's init does. */
    public void appInit(Activity activity, boolean landscape, final DJ_InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess("init success");
            }
        });
    }

    public void setUserListener(Activity activity, DJ_UserListener listener) {
        userListener = listener;
    }

    public void login(Activity activity, DJ_LoginCallBack callback) {
        String id = UUID.randomUUID().toString().replace("-", "");
        callback.onLoginSuccess(new DJ_User("guest_" + id.substring(0, 12), id));
    }

    public void logout(Activity activity, String msg) {
        if (userListener != null) {
            userListener.onLogout(0, msg);
        }
    }

    public void startPay(Activity activity, DJ_PayParams params, DJ_PayCallBack callback) {
        Log.d(TAG, "startPay " + params);
        callback.onPayCallback(1, "unpaid: no billing service");
    }

    public void exit(Activity activity, DJ_ExitCallback callback) {
        callback.onGameExit();
    }

    public void setRoleData(Activity activity, Map<String, String> roleInfo) {
        Log.d(TAG, "setRoleData " + roleInfo);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
