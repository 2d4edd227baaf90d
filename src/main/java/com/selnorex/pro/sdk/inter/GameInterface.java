/*
 * Defines everything a channel implementation must answer: listener setup, privacy, init, login,
 * role reports, pay, logout, exit and a float view. It also has fifteen Activity hooks, one per
 * callback MainActivity forwards, and four getters for the channel's configuration. GameSDK keeps
 * one instance and routes the game's calls to it. MainActivityTest replaces that instance with a
 * proxy to check that every hook is reached.
 */
package com.selnorex.pro.sdk.inter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.selnorex.pro.sdk.listener.PPGameListener;
import com.selnorex.pro.sdk.listener.PPGamePayListener;
import com.selnorex.pro.sdk.listener.PPGameUserListener;
import com.selnorex.pro.sdk.listener.PPPrivacyListener;
import com.selnorex.pro.sdk.model.PPGameAppInfo;
import com.selnorex.pro.sdk.model.PPGameOrderInfo;
import com.selnorex.pro.sdk.model.PPGameRoleInfo;

/**
 * What a channel implementation offers the game. GameSDK loads one by class name and calls it
 * through this type.
 */
public interface GameInterface {
    void setGameListener(PPGameListener listener);

    void setGameUserListener(PPGameUserListener listener);

    void setPPGamePayListener(PPGamePayListener listener);

    void showPrivacy(Activity activity, PPPrivacyListener privacyListener);

    /**
     * MainActivity calls this right after GameSDK.onCreate, with setGameListener already called,
     * so the init outcome has a listener to go to.
     */
    void init(Activity activity, PPGameAppInfo appInfo);

    void login(Activity activity, boolean isChangeAccount, PPGameUserListener userListener);

    void createRole(Activity activity, PPGameRoleInfo ppGameRoleInfo);

    void setGameRoleInfo(Activity activity, PPGameRoleInfo ppGameRoleInfo);

    /**
     * BridgeCommandsTest shows a jspay command reaching the channel without any reply to the page,
     * even when the page sends a callback key.
     */
    void pay(Activity activity, PPGameOrderInfo orderInfo, PPGamePayListener payListener);

    void logout(Activity activity);

    void exit(Activity activity);

    void showFloat(Activity activity);

    boolean isLogin();

    void onCreate(Activity activity, Bundle paramBundle);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onBackPressed(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onWindowFocusChanged(Activity activity, boolean isHasFocus);

    /**
     * The save and restore hooks take only the Bundle, with no Activity, unlike every other hook
     * here.
     */
    void onSaveInstanceState(Bundle paramBundle);

    void onRestoreInstanceState(Bundle paramBundle);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * MainActivityTest's proxy answers all four String getters with an empty string, so they must
     * tolerate being stubbed that way.
     */
    String getUidPrefix();

    String getAppId();

    String getLoginVerifyUrl();

    /**
     * MainActivity loads this URL into the WebView, and BridgeCommandsTest expects
     * getLoginVerifyUrl as the url field of a jslogin reply.
     */
    String getGameUrl();
}
