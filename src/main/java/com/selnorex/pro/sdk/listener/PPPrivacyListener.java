package com.selnorex.pro.sdk.listener;

/**
 * Passed to GameSDK.showPrivacy; the channel gives it no calls.
 */
public interface PPPrivacyListener {
}
