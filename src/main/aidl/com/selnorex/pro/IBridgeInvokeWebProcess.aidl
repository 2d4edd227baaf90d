package com.selnorex.pro;

/**
 * Carries a command's reply back to the page under the page's callback key.
 */
interface IBridgeInvokeWebProcess {
    void handleBridgeCallback(String callbackKey, String result);
}
