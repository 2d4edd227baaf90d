/*
 * Handles a web page's login request as a single shared bridge command. exec stores the page's
 * activity, callback service, callback key and web view in fields, then startLogin asks GameSDK to
 * log in. The SDK listener sends the outcome back through the callback under the stored key: on
 * success, the user's signing fields as JSON with code 1; on failure, the given code and message.
 * On logout, the listener updates Constants.isNeedShowLogin and tells the page to log out. Each
 * exec call overwrites the stored fields, so any later SDK result goes to the most recent page
 * request.
 */
package com.selnorex.pro.command;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnorex.pro.IBridgeInvokeWebProcess;
import com.selnorex.pro.bridge.BridgeCommandImpl;
import com.selnorex.pro.constant.Constants;
import com.selnorex.pro.sdk.GameSDK;
import com.selnorex.pro.sdk.listener.PPGameUserListener;
import com.selnorex.pro.sdk.model.PPGameUserInfo;
import com.selnorex.pro.sdk.PPLog;
import com.selnorex.pro.webview.BaseWebView;

import java.util.HashMap;
import java.util.Map;

public class LoginCommand extends BridgeCommandImpl {
    private static final String TAG = "LoginCommand";

    public Activity mActivity;
    public IBridgeInvokeWebProcess mCallback;
    public String mCallbackKey;

    private BaseWebView mWebView;

    /**
     * Private so that getInstance is the only way to get the instance.
     */
    private LoginCommand() {
        super();
    }

    /**
     * The holder class creates the instance the first time it is used, and class initialization
     * runs that only once, even across threads.
     */
    public static LoginCommand getInstance() {
        return LoginCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject jsonParam, IBridgeInvokeWebProcess callbackService) {
        Log.d(TAG, "exec()");
        boolean isClick = false;

        // Assumes the web view was created with an Activity context; any other context makes this
        // cast throw ClassCastException.
        mActivity = (Activity) webView.getContext();
        String callbackKey = getCallbackKey(jsonParam);
        // jsonParam is null when the page sent no params. "isClick" is optional, default false.
        if (jsonParam != null && jsonParam.has("isClick")) {
            isClick = jsonParam.get("isClick").getAsBoolean();
        }

        this.mCallback = callbackService;
        this.mCallbackKey = callbackKey;
        this.mWebView = webView;


        startLogin(isClick);
    }

    public void startLogin(boolean isClick) {
        // When the flag is false, this call shows no login and only sets the flag back to true, so
        // the next call logs in normally.
        if (Constants.isNeedShowLogin) {
            // The SDK listener needs these stored fields to reply to the page, so without them
            // login is not started at all.
            if (TextUtils.isEmpty(mCallbackKey) || mCallback == null || mWebView == null) {
                PPLog.e("startLogin empty mCallback or mWebView");
                return;
            }

            GameSDK.login(mActivity, isClick, new PPGameUserListener() {
                @Override
                public void loginSuccess(PPGameUserInfo userInfo) {
                    LoginCommand.this.loginSuccess(userInfo);
                }

                @Override
                public void loginFailed(String msg) {
                    // Every SDK failure reaches the page with the fixed code "-100".
                    LoginCommand.this.loginFailed("-100", msg);
                }

                @Override
                public void logout(boolean isNeedShowLogin) {
                    Constants.isNeedShowLogin = isNeedShowLogin;
                    // evaluateJavascript has to run on the UI thread, and SDK callbacks may arrive
                    // on another thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.evaluateJavascript("javascript:window.jsBridge.jslogout()", null);
                        }
                    });
                }
            });
        } else {
            Constants.isNeedShowLogin = true;
        }
    }

    /*登陆成功*/
    public void loginSuccess(PPGameUserInfo userInfo) {
        PPLog.d("loginSuccess : " + userInfo);
        Constants.clear();

        // The uid is stored in Constants even when no callback is available, because the check
        // comes after.
        String uid = userInfo.getUid();
        Constants.currentUserId = uid;

        if (TextUtils.isEmpty(mCallbackKey) || mCallback == null) {
            PPLog.e("loginSuccess empty mCallback");
            return;
        }

        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("code", 1);
        tempMap.put("sign", userInfo.getNewSign());
        tempMap.put("timestamp", userInfo.getTimestamp());
        tempMap.put("cp_ext", userInfo.getCpExt());
        tempMap.put("guid", userInfo.getGuid());
        tempMap.put("channel_id", userInfo.getChannelId());
        tempMap.put("channelVersion", userInfo.getChannelVersion());
        tempMap.put("age", userInfo.getAge());
        // The page gets the uid with the SDK prefix in front, for example prefix "ab_" and uid
        // "42" give "ab_42".
        tempMap.put("user_id", GameSDK.getUidPrefix() + uid);
        tempMap.put("channelExInfo", userInfo.getChannelExInfo());
        tempMap.put("token", userInfo.getToken());
        tempMap.put("appid", GameSDK.getAppId());
        tempMap.put("url",GameSDK.getLoginVerifyUrl());

        String msgCallBack = new Gson().toJson(tempMap);
        try {
            Log.e(TAG, msgCallBack);
            mCallback.handleBridgeCallback(mCallbackKey, msgCallBack);
            // isEnterGame is set only after the reply reached the callback without a
            // RemoteException.
            Constants.isEnterGame = true;
        } catch (RemoteException e) {
            Log.e(TAG, "LoginCommand loginSuccess catch. callbackKey: " + mCallbackKey + " ,res:" + msgCallBack
                    + " ,message:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Here code is put in as a String, so the JSON holds "-100" in quotes, while success sends the
     * number 1.
     */
    public void loginFailed(String code, String msg) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("code", code);
        tempMap.put("msg", msg);

        String msgCallBack = new Gson().toJson(tempMap);
        try {
            mCallback.handleBridgeCallback(mCallbackKey, msgCallBack);
        } catch (RemoteException e) {
            Log.e(TAG, "LoginCommand loginFailed catch. callbackKey: " + mCallbackKey + " ,res:" + msgCallBack
                    + " ,message:" + e.getMessage());
            e.printStackTrace();
        }
    }


    private static class LoginCommandHandler {
        private static final LoginCommand instance = new LoginCommand();
    }
}
