package com.selnorex.pro.sdk.listener;

import android.app.Activity;

/**
 * Reports the result of the channel's initialisation.
 */
public interface PPGameListener {
    void sdkInitSuccess(Activity activity, String msg);

    void sdkInitFailed(Activity activity, String code, String msg);
}
