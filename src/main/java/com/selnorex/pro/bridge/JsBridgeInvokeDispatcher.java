/*
 * Routes bridge messages from the web page to registered command singletons. sendCommand rejects a
 * null message or one with an empty command name. It then looks the name up in a fixed map, parses
 * the params text into a JsonObject and runs the command on the Activity's UI thread. Each
 * dispatch gets a fresh BridgeCallback wrapping the same web view, which commands use to post
 * results back to the page.
 */
package com.selnorex.pro.bridge;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnorex.pro.IBridgeInvokeWebProcess;
import com.selnorex.pro.command.ExitCommand;
import com.selnorex.pro.command.LoginCommand;
import com.selnorex.pro.command.LogoutCommand;
import com.selnorex.pro.command.PayCommand;
import com.selnorex.pro.command.RoleInfoCommand;
import com.selnorex.pro.webview.BaseWebView;

import java.util.Map;

public class JsBridgeInvokeDispatcher {
    private static final String TAG = "JsBridgeInvokeDispatche";
    /**
     * Maps each command name to its handler. It is filled once in the constructor and only read
     * afterwards, so registering a new command means adding a put there.
     */
    private Map<String, IBridgeCommand> mCommandMap;

    private JsBridgeInvokeDispatcher(){
        mCommandMap = new ArrayMap<>();

        mCommandMap.put("jslogin", LoginCommand.getInstance());
        mCommandMap.put("jsrole", RoleInfoCommand.getInstance());
        mCommandMap.put("jspay", PayCommand.getInstance());
        mCommandMap.put("jslogout", LogoutCommand.getInstance());
        mCommandMap.put("jssdkexit", ExitCommand.getInstance());
    }

    /**
     * Lazy, thread-safe singleton: the holder class, and with it the map, is initialised on the
     * first call.
     */
    public static JsBridgeInvokeDispatcher getInstance(){
        return JsBridgeInvokeDispatcherHandler.instance;
    }

    public void sendCommand(BaseWebView webView, JsBridgeMessage jsBridgeMessage){
        Log.d(TAG, "sendCommand(), message: " + jsBridgeMessage);
        if (checkMessage(jsBridgeMessage)){
            excuteCommand(webView, jsBridgeMessage);
        }
    }

    private Boolean checkMessage(JsBridgeMessage message) {
        if (message == null) {
            Log.e(TAG, "send(), jsBridgeParam is null");
            return false;
        }
        if (TextUtils.isEmpty(message.getCommand())) {
            Log.e(TAG, "send(), jsBridgeParam.commend is null");
            return false;
        }
        return true;
    }

    private void excuteCommand(final BaseWebView webView, JsBridgeMessage jsBridgeMessage){
        final BridgeCallback callback = new BridgeCallback(webView);

        String command = jsBridgeMessage.getCommand();
        final String params = jsBridgeMessage.getParams();
        Log.e(TAG, "handleBridgeInvoke[command:" + command + " ,params:" + params + "]");
        if (mCommandMap.containsKey(command)) {
            final IBridgeCommand bridgeCommand = mCommandMap.get(command);
            // Params are parsed inside the Runnable, so parsing happens on the UI thread. The web
            // view's context must be an Activity, or the cast fails.
            if (bridgeCommand != null){
                ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bridgeCommand.exec(webView, parseParams(params), callback);
                    }
                });
            }else{
                Log.e(TAG, "handleBridgeInvoke, command:" + command + " is not empty!");
            }
        } else {
            Log.e(TAG, "handleBridgeInvoke, command:" + command + " is not register!");
        }
    }

    /**
     * Null or empty text gives null, which commands receive as jsonParam. Any other text must be a
     * JSON object, for example {"isClick":true}.
     */
    private JsonObject parseParams(String params) {
        if (TextUtils.isEmpty(params)){
            return null;
        }
        return new Gson().fromJson(params, JsonObject.class);
    }

    private static class JsBridgeInvokeDispatcherHandler {
        private static final JsBridgeInvokeDispatcher instance = new JsBridgeInvokeDispatcher();
    }

    /**
     * Reply channel handed to commands. handleBridgeCallback forwards the key and result string to
     * the web view unchanged.
     */
    class BridgeCallback extends IBridgeInvokeWebProcess.Stub {
        private BaseWebView mWebView;

        public BridgeCallback(BaseWebView webView){
            mWebView = webView;
        }

        @Override
        public void handleBridgeCallback(String callbackKey, String result) throws RemoteException {
            mWebView.postBridgeCallback(callbackKey, result);
        }
    }
}
