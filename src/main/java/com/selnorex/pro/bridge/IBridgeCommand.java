/*
 * Contract for bridge commands: exec runs one with the web view, parsed params and reply channel;
 * getCallbackKey reads its reply key.
 */
package com.selnorex.pro.bridge;

import com.google.gson.JsonObject;
import com.selnorex.pro.IBridgeInvokeWebProcess;
import com.selnorex.pro.webview.BaseWebView;

public interface IBridgeCommand {
   public void exec(BaseWebView webView,
                    JsonObject jsonParam,
                    IBridgeInvokeWebProcess callbackService);//表示执行命令的方法

    public String getCallbackKey(JsonObject jsonParam);
}
