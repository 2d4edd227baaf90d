/*
 * Acts as a static facade: it finds the SDK implementation by class name on first use and forwards
 * each call to it unchanged. Every public method checks for the instance first, so when loading
 * fails, void calls do nothing and queries return false or an empty string, except getGameUrl,
 * which returns Constants.GameIndexUrl. Only login is synchronized.
 */
package com.selnorex.pro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.selnorex.pro.constant.Constants;
import com.selnorex.pro.sdk.inter.GameInterface;
import com.selnorex.pro.sdk.listener.PPGameListener;
import com.selnorex.pro.sdk.listener.PPGamePayListener;
import com.selnorex.pro.sdk.listener.PPGameUserListener;
import com.selnorex.pro.sdk.listener.PPPrivacyListener;
import com.selnorex.pro.sdk.model.PPGameAppInfo;
import com.selnorex.pro.sdk.model.PPGameOrderInfo;
import com.selnorex.pro.sdk.model.PPGameRoleInfo;

public class GameSDK {
    /**
     * Set after the first successful load and never reassigned in this class; null means no load
     * has succeeded yet.
     */
    private static GameInterface ppGame = null;

    /**
     * Loads com.selnorex.pro.SDKCore by name through its accessible no-argument constructor. The class
     * must implement GameInterface, or the cast throws to the caller. On a caught failure this
     * returns null, and because ppGame stays null, loading is tried again on every later call.
     */
    private static GameInterface getPPGame() {
        if (ppGame == null) {
            try {
                Class<?> ppGameInner = Class
                        .forName("com.selnorex.pro.SDKCore");
                ppGame = (GameInterface) ppGameInner.newInstance();
            } catch (ClassNotFoundException e) {
                PPLog.e("getPPGame error= " + e.toString());
            } catch (IllegalAccessException e) {
                PPLog.e("getPPGame error1= " +e.toString());
            } catch (InstantiationException e) {
                PPLog.e("getPPGame error2= " +e.toString());
            }
        }
        return ppGame;
    }

    /**
     * The constructor is private and empty, so the class is used only through its static methods.
     */
    private GameSDK() {
    }

    /**
     * If no implementation loads, the listener is dropped silently, and no callback can reach it
     * through this class.
     */
    public static void setGameListener(PPGameListener listener) {
        if (null != getPPGame()) {
            getPPGame().setGameListener(listener);
        }
    }

    public static void setGameUserListener(PPGameUserListener listener) {
        if (null != getPPGame()) {
            getPPGame().setGameUserListener(listener);
        }
    }

    public static void setPPGamePayListener(PPGamePayListener listener) {
        if (null != getPPGame()) {
            getPPGame().setPPGamePayListener(listener);
        }
    }

    public static void showPrivacy(Activity activity, PPPrivacyListener listener) {
        if (null != getPPGame()) {
            getPPGame().showPrivacy(activity, listener);
        }
    }

    /**
     * Each forwarding method calls getPPGame twice, and the second call returns the cached
     * instance.
     */
    public static void init(Activity activity, PPGameAppInfo ppGameAppInfo) {
        if (null != getPPGame()) {
            getPPGame().init(activity, ppGameAppInfo);
        }
    }

    /**
     * synchronized locks on GameSDK.class, so concurrent login calls run one after another, while
     * the other methods do not take this lock and can run during a login.
     */
    public static synchronized void login(Activity activity, boolean autoLogin, PPGameUserListener listener) {
        if (null != getPPGame()) {
            getPPGame().login(activity, autoLogin, listener);
        }
    }

    public static void createRole(Activity activity, PPGameRoleInfo ppGameRoleInfo) {
        if (null != getPPGame()) {
            getPPGame().createRole(activity, ppGameRoleInfo);
        }
    }

    public static void setGameRoleInfo(Activity activity, PPGameRoleInfo ppGameRoleInfo) {
        if (null != getPPGame()) {
            getPPGame().setGameRoleInfo(activity, ppGameRoleInfo);
        }
    }

    /**
     * This listener travels with the order and is separate from the one passed to
     * setPPGamePayListener; which of the two the implementation calls is up to it.
     */
    public static void pay(Activity activity, PPGameOrderInfo orderInfo, PPGamePayListener ppGamePayListener) {
        if (null != getPPGame()) {
            getPPGame().pay(activity, orderInfo, ppGamePayListener);
        }
    }

    public static void logout(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().logout(activity);
        }
    }

    public static void exit(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().exit(activity);
        }
    }

    public static void showFloat(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().showFloat(activity);
        }
    }

    /**
     * false covers both a logged-out user and an implementation that failed to load.
     */
    public static boolean isLogin() {
        if (null != getPPGame()) {
            return getPPGame().isLogin();
        }
        return false;
    }

    /**
     * onCreate through onRequestPermissionsResult forward Activity callbacks, and each should be
     * called from its matching callback.
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        if (null != getPPGame()) {
            getPPGame().onCreate(activity, savedInstanceState);
        }
    }

    public static void onStart(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onStart(activity);
        }
    }

    public static void onRestart(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onRestart(activity);
        }
    }

    public static void onResume(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onPause(activity);
        }
    }

    public static void onStop(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onStop(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onDestroy(activity);
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        if (null != getPPGame()) {
            getPPGame().onNewIntent(activity, intent);
        }
    }

    public static void onBackPressed(Activity activity) {
        if (null != getPPGame()) {
            getPPGame().onBackPressed(activity);
        }
    }

    /**
     * requestCode and resultCode pass through as received, and codes such as 110 and 111 in
     * Constants are left for the implementation to interpret.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (null != getPPGame()) {
            getPPGame().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (null != getPPGame()) {
            getPPGame().onConfigurationChanged(activity, newConfig);
        }
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (null != getPPGame()) {
            getPPGame().onWindowFocusChanged(activity, hasFocus);
        }
    }

    /**
     * Both state callbacks take only the Bundle and no Activity.
     */
    public static void onSaveInstanceState(Bundle outState) {
        if (null != getPPGame()) {
            getPPGame().onSaveInstanceState(outState);
        }
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != getPPGame()) {
            getPPGame().onRestoreInstanceState(savedInstanceState);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (null != getPPGame()) {
            getPPGame().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    /**
     * An empty result can mean that the implementation returned one or that none was loaded, and
     * callers cannot tell these apart.
     */
    public static String getUidPrefix() {
        if (null != getPPGame()) {
            return getPPGame().getUidPrefix();
        }
        return "";
    }

    public static String getAppId() {
        if (null != getPPGame()) {
            return getPPGame().getAppId();
        }
        return "";
    }


    public static String getLoginVerifyUrl() {
        if (null != getPPGame()) {
            return getPPGame().getLoginVerifyUrl();
        }
        return "";
    }

    public static String getGameUrl() {
        if (null != getPPGame()) {
            return getPPGame().getGameUrl();
        }
        // Unlike the other getters, this falls back to a usable address, the GameIndexUrl built in
        // Constants.
        return Constants.GameIndexUrl;
    }
}
