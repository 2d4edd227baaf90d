package com.selnorex.pro.sdk.listener;

import android.app.Activity;

import com.selnorex.pro.constant.Constants;
import com.selnorex.pro.sdk.model.PPGameUserInfo;

/**
 * Receives the channel's login and logout results and hands them on to the game's callbacks.
 */
public abstract class PPGameUserListener {

    /**
     * Code Constants.SDKLoginSuccess ("0") is a success; any other code is a failure.
     */
    public void sdkLoginFinish(Activity activity, String code, String msg, PPGameUserInfo user) {
        if (Constants.SDKLoginSuccess.equals(code)) {
            loginSuccess(user);
        } else {
            loginFailed(msg);
        }
    }

    public void sdkLogout(Activity activity, boolean isNeedShowLogin) {
        logout(isNeedShowLogin);
    }

    public abstract void loginSuccess(PPGameUserInfo userInfo);

    public abstract void loginFailed(String msg);

    public abstract void logout(boolean isNeedShowLogin);
}
