/*
 * Ends the app: exec ignores its params and callback, sends no reply, and terminates the current
 * process.
 */
package com.selnorex.pro.command;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.pro.IBridgeInvokeWebProcess;
import com.selnorex.pro.bridge.BridgeCommandImpl;
import com.selnorex.pro.webview.BaseWebView;

public class ExitCommand extends BridgeCommandImpl {
    private static final String TAG = "ExitCommand";

    private ExitCommand() {
        super();
    }

    public static ExitCommand getInstance() {
        return ExitCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject jsonParam, IBridgeInvokeWebProcess callbackService) {
        Log.d(TAG, "exec()");

        // Kills this process by pid first; System.exit(0) follows as a second way to stop the VM.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private static class ExitCommandHandler {
        private static final ExitCommand instance = new ExitCommand();
    }
}
