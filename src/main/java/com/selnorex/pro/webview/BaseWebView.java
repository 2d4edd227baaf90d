package com.selnorex.pro.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.selnorex.pro.bridge.JsBridgeInvokeDispatcher;
import com.selnorex.pro.bridge.JsBridgeMessage;

/**
 * The game's WebView. The page calls window.nativeBridge.invoke(command, paramsJson); replies come
 * back as window.jsBridge.callback(callbackKey, result).
 */
public class BaseWebView extends WebView {
    public static final String BRIDGE_NAME = "nativeBridge";

    /**
     * The context must be the hosting Activity: commands cast it to run on the UI thread.
     */
    public BaseWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, BRIDGE_NAME);
    }

    @JavascriptInterface
    public void invoke(String command, String params) {
        JsBridgeInvokeDispatcher.getInstance().sendCommand(this, new JsBridgeMessage(command, params));
    }

    public void postBridgeCallback(String callbackKey, String result) {
        final String js = "javascript:window.jsBridge.callback(" + new Gson().toJson(callbackKey) + ","
                + new Gson().toJson(result) + ")";
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }
}
