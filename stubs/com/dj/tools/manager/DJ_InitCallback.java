/*
 * Stand-in for the channel SDK (sign-in and billing), which cannot be had here: only the members
 * that the app calls. See README.md, "The channel SDK stand-in".
 */
package com.dj.tools.manager;

public interface DJ_InitCallback {
    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
