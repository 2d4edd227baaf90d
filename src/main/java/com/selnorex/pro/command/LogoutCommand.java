/*
 * Handles a logout request from the page: exec records the web view, reply channel and reply key
 * on the single instance, clears Constants and calls logoutSuccess. logoutSuccess replies through
 * the bridge with an empty result. With no reply key or channel, it calls the page's jslogout
 * directly instead.
 */
package com.selnorex.pro.command;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.pro.IBridgeInvokeWebProcess;
import com.selnorex.pro.bridge.BridgeCommandImpl;
import com.selnorex.pro.constant.Constants;
import com.selnorex.pro.sdk.PPLog;
import com.selnorex.pro.webview.BaseWebView;

public class LogoutCommand extends BridgeCommandImpl {
    private static final String TAG = "LogoutCommand";

    public BaseWebView mWebView;

    public  IBridgeInvokeWebProcess mCallback;

    public String mCallbackKey;

    private LogoutCommand() {
        super();
    }


    public static LogoutCommand getInstance() {
        return LogoutCommandHandler.instance;
    }


    @Override
    public void exec(BaseWebView webView, JsonObject jsonParam, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");

        mWebView = webView;
        mCallback = callback;
        mCallbackKey = getCallbackKey(jsonParam);
        Constants.clear();
        logoutSuccess();
    }

    public void logoutSuccess() {
        PPLog.d("logoutSuccess !");
        Constants.clear();

        // Without a reply key or channel there is no bridge reply, so the page is told through
        // JavaScript instead. This runs on the Activity's UI thread, since Android requires
        // WebView calls there.
        if (TextUtils.isEmpty(mCallbackKey) || mCallback == null) {
            PPLog.d("logoutSuccess empty mCallback");
            if (mWebView != null) {
                ((Activity) mWebView.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.evaluateJavascript("javascript:window.jsBridge.jslogout()",null);
                    }
                });
            }
            else {
                PPLog.e("logoutSuccess empty mWebView");
            }
            return;
        }

        try {
            // The reply's result is the empty string, with no JSON body.
            mCallback.handleBridgeCallback(mCallbackKey, "");
        } catch (RemoteException e) {
            Log.e(TAG, "LogoutCommand logoutSuccess catch. callbackKey: " + mCallbackKey
                    + " ,message:" + e.getMessage());
            e.printStackTrace();
        }
    }


    private static class LogoutCommandHandler {
        private static final LogoutCommand instance = new LogoutCommand();
    }
}
