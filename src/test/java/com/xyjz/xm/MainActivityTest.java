/*
 * Checks MainActivity under Robolectric: the WebView setup and first page load, that every
 * Activity callback reaches the SDK, and the back-key exit dialog. The lifecycle test replaces
 * GameSDK's private static ppGame with a proxy that records method names. It restores the real
 * object in finally, so later tests keep the real channel.
 */
package com.xyjz.xm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.view.ViewGroup;

import com.selnorex.pro.SDKCore;
import com.selnorex.pro.sdk.GameSDK;
import com.selnorex.pro.sdk.inter.GameInterface;
import com.selnorex.pro.webview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheGameWithTheBridge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseWebView webView = (BaseWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);

        // The context is the Activity itself, which bridge replies need in order to reach the UI
        // thread.
        assertSame(activity, webView.getContext());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(webView, shadow.getJavascriptInterface(BaseWebView.BRIDGE_NAME));
        // Compared against a new SDKCore, so the expected URL comes from the channel class rather
        // than from GameSDK's instance.
        assertEquals(new SDKCore().getGameUrl(), shadow.getLastLoadedUrl());
        // Init success is seen only through the listener's log line, under PPLog's tag.
        assertTrue(ShadowLog.getLogsForTag("QuickGame").stream()
                .anyMatch(log -> log.msg.equals("sdkInitSuccess: SUCCESS")));
    }

    @Test
    public void lifecycleCallbacksReachGameSDK() throws Exception {
        List<String> calls = new ArrayList<>();
        Field ppGame = GameSDK.class.getDeclaredField("ppGame");
        ppGame.setAccessible(true);
        Object sdkCore = ppGame.get(null);
        ppGame.set(null, Proxy.newProxyInstance(GameInterface.class.getClassLoader(), new Class<?>[]{GameInterface.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // String methods get an empty string and all others get null. A null for a
                    // primitive return such as isLogin would throw when unboxed, so this flow must
                    // not call such methods.
                    return method.getReturnType() == String.class ? "" : null;
                }));
        try {
            Bundle state = new Bundle();
            // Drives create, start, restore, postCreate, resume and focus in Android's order,
            // passing one bundle throughout.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                    .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible()
                    .windowFocusChanged(true);
            MainActivity activity = controller.get();
            Configuration landscape = new Configuration(activity.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            controller.configurationChange(landscape).newIntent(new Intent());
            // Called directly because the controller has no step for them; the test shares
            // MainActivity's package, so the protected onActivityResult is reachable.
            activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
            activity.onRequestPermissionsResult(2, new String[0], new int[0]);
            activity.onBackPressed();
            // Restarts and resumes after the first stop, so onRestart is reached before destroy.
            controller.pause().saveInstanceState(state).stop().restart().start().resume().pause().stop().destroy();
        } finally {
            ppGame.set(null, sdkCore);
        }

        // Only membership is checked, so repeated calls and extra methods such as init or
        // getGameUrl do not fail the test.
        Set<String> missing = new HashSet<>(Arrays.asList("onCreate", "onStart", "onRestart", "onResume",
                "onPause", "onStop", "onDestroy", "onNewIntent", "onBackPressed", "onActivityResult",
                "onConfigurationChanged", "onWindowFocusChanged", "onSaveInstanceState",
                "onRestoreInstanceState", "onRequestPermissionsResult"));
        missing.removeAll(calls);
        assertEquals(new HashSet<String>(), missing);
    }

    @Test
    public void backKeyAsksBeforeEndingTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // First back press: the dialog's cancel button closes it and the Activity keeps running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Second back press: the confirm button finishes the Activity and kills the process, as
        // recorded by ShadowProcess.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
