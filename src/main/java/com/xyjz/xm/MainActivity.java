/*
 * Starts the game. On create it makes a BaseWebView the whole content view, registers an init
 * listener that only logs, runs GameSDK.onCreate and init, then loads the channel's game URL.
 * Every other callback calls super first and then the matching GameSDK hook. The exception is
 * back, which goes only to GameSDK. The WebView gets this Activity as its context because bridge
 * replies cast the context to Activity to reach the UI thread.
 */
package com.xyjz.xm;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.selnorex.pro.sdk.GameSDK;
import com.selnorex.pro.sdk.PPLog;
import com.selnorex.pro.sdk.listener.PPGameListener;
import com.selnorex.pro.sdk.model.PPGameAppInfo;
import com.selnorex.pro.webview.BaseWebView;

/**
 * Hosts the game page and forwards each Activity callback to the GameSDK method of the same name.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseWebView webView = new BaseWebView(this);
        setContentView(webView);

        // Both init outcomes are only logged, so the page below is loaded whether init succeeds or
        // fails.
        GameSDK.setGameListener(new PPGameListener() {
            @Override
            public void sdkInitSuccess(Activity activity, String msg) {
                PPLog.d("sdkInitSuccess: " + msg);
            }

            @Override
            public void sdkInitFailed(Activity activity, String code, String msg) {
                PPLog.e("sdkInitFailed: " + code + "," + msg);
            }
        });
        // The channel sees onCreate before init, the same order it would see in any Activity.
        GameSDK.onCreate(this, savedInstanceState);
        GameSDK.init(this, new PPGameAppInfo());

        // Read after init is started; MainActivityTest expects this URL to be the one the WebView
        // last loaded.
        String gameUrl = GameSDK.getGameUrl();
        PPLog.d("loadUrl: " + gameUrl);
        webView.loadUrl(gameUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameSDK.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameSDK.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameSDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameSDK.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameSDK.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameSDK.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameSDK.onNewIntent(this, intent);
    }

    /**
     * The channel decides how the app exits, so the Activity does not finish itself here.
     */
    @Override
    public void onBackPressed() {
        // MainActivityTest shows the resulting confirm dialog: cancel leaves the Activity running,
        // confirm finishes it and kills the process.
        GameSDK.onBackPressed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameSDK.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GameSDK.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bundle is passed on, as the GameSDK save and restore hooks take no Activity.
        GameSDK.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        GameSDK.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GameSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
