/*
 * Runs the real MainActivity under Robolectric and calls page commands on the object the WebView
 * registered as its JavaScript interface. It then checks the script the WebView last evaluated and
 * the channel's log lines. Replies are parsed out of the callback script: first the key, then the
 * result string, which for login holds JSON. Constants and GameSDK state is static, so startApp
 * resets isNeedShowLogin before each test.
 */
package com.selnorex.pro.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnorex.pro.SDKCore;
import com.selnorex.pro.constant.Constants;
import com.selnorex.pro.sdk.GameSDK;
import com.selnorex.pro.webview.BaseWebView;
import com.xyjz.xm.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Drives each page command as the page does: through the WebView's bridge object.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeCommandsTest {
    /**
     * The script the page gets when it must log out without a callback key. This happens after a
     * jslogout with no key, or after a logout started by the channel.
     */
    private static final String LOGOUT_JS = "javascript:window.jsBridge.jslogout()";

    private MainActivity activity;
    private BaseWebView page;

    @Before
    public void startApp() {
        // The app's state is static and outlives one test in the same class loader.
        Constants.isNeedShowLogin = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fetches the bridge from the shadow's interface registry, so the test also depends on the
        // registration under BRIDGE_NAME.
        page = (BaseWebView) shadowOf(
                (BaseWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
                .getJavascriptInterface(BaseWebView.BRIDGE_NAME);
    }

    @Test
    public void jsloginRepliesUnderTheKeyOnceUnlessClicked() {
        // A first login replies under k1 with code 1, a user id equal to Constants.currentUserId,
        // a non-empty token, channelExInfo, the app id and the login verify URL.
        page.invoke("jslogin", "{\"bridgeCallback\":\"k1\"}");
        JsonObject login = reply("k1");
        assertEquals(1, login.get("code").getAsInt());
        assertEquals(Constants.currentUserId, login.get("user_id").getAsString());
        assertFalse(login.get("token").getAsString().isEmpty());
        assertTrue(login.has("channelExInfo"));
        assertEquals("10001", login.get("appid").getAsString());
        assertEquals(new SDKCore().getLoginVerifyUrl(), login.get("url").getAsString());

        // A second login without isClick is refused with code -100 and a fixed message, still
        // under its own key.
        page.invoke("jslogin", "{\"bridgeCallback\":\"k2\"}");
        JsonObject repeat = reply("k2");
        assertEquals("-100", repeat.get("code").getAsString());
        assertEquals("无需登录", repeat.get("msg").getAsString());

        // isClick true forces a fresh login while already logged in, and the new reply carries a
        // different user id.
        page.invoke("jslogin", "{\"bridgeCallback\":\"k3\",\"isClick\":true}");
        JsonObject again = reply("k3");
        assertEquals(1, again.get("code").getAsInt());
        assertNotEquals(login.get("user_id"), again.get("user_id"));
    }

    @Test
    public void jsloginWithoutAKeyStartsNothing() {
        // Neither an empty object nor empty text carries bridgeCallback: neither throws, no script
        // runs, and isFirstLogin stays true.
        page.invoke("jslogin", "{}");
        page.invoke("jslogin", "");
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(Constants.isFirstLogin);
    }

    @Test
    public void jsroleCachesAndSendsTheChannelTypeId() {
        // Logs in first, as the page would before it reports roles.
        page.invoke("jslogin", "{\"bridgeCallback\":\"k\"}");
        role("4");
        role("3");
        role("2");
        role("1");
        // Takes the digit after TypeId= from each setRoleData log, or keeps the whole message when
        // there is none, so an unexpected log line shows up in the failure.
        List<String> typeIds = channelLogs("setRoleData").stream().map(msg -> {
            Matcher m = Pattern.compile("TypeId=(\\d)").matcher(msg);
            return m.find() ? m.group(1) : msg;
        }).collect(Collectors.toList());
        // Four page reports produce three channel calls with TypeIds 0, 2 and 1 in that order.
        assertEquals(List.of("0", "2", "1"), typeIds);
        // Constants.roleID ends as r1, the roleId of the last report sent, the type 1 one.
        assertEquals("r1", Constants.roleID);
    }

    @Test
    public void jspaySendsTheOrderInFenWithoutReply() {
        // Amount "6" is logged as amount=600, scaled by 100 into fen. productDesc is logged as
        // body, cpOrderId as appOrderId and customInfo as appExtInfo.
        page.invoke("jspay", "{\"bridgeCallback\":\"k\",\"cpOrderId\":\"o1\",\"amount\":\"6\","
                + "\"productName\":\"gold\",\"productDesc\":\"60 gold\",\"customInfo\":\"x\"}");
        List<String> pays = channelLogs("startPay");
        assertEquals(1, pays.size());
        for (String field : new String[]{"amount=600", "productId=600", "productName=gold", "body=60 gold",
                "appOrderId=o1", "appExtInfo=x"}) {
            assertTrue(pays.get(0), pays.get(0).contains(field));
        }
        // Pay sends nothing back to the page, even though this call carries a bridgeCallback key.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());

        // No key, plus explicit JSON nulls for notifyUrl and productId, still reaches the channel,
        // and productId is still logged as 600.
        page.invoke("jspay", "{\"cpOrderId\":\"o2\",\"amount\":\"6\",\"productName\":\"gold\","
                + "\"productDesc\":\"60 gold\",\"customInfo\":\"x\",\"notifyUrl\":null,\"productId\":null}");
        assertEquals(2, channelLogs("startPay").size());
        assertTrue(channelLogs("startPay").get(1).contains("productId=600"));
    }

    @Test
    public void jslogoutClearsTheUserAndReplies() {
        page.invoke("jslogin", "{\"bridgeCallback\":\"k1\"}");
        role("2");
        // Logout with a key empties the user id and the cached role id, and replies with an empty
        // string under k2.
        page.invoke("jslogout", "{\"bridgeCallback\":\"k2\"}");
        assertEquals("", Constants.currentUserId);
        assertEquals("", Constants.roleID);
        JsonArray call = lastCallback();
        assertEquals("k2", call.get(0).getAsString());
        assertEquals("", call.get(1).getAsString());

        // Without a key, the page gets the fixed jslogout script instead of a callback.
        page.invoke("jslogout", "{}");
        assertEquals(LOGOUT_JS, shadowOf(page).getLastEvaluatedJavascript());
        page.invoke("jslogin", "{\"bridgeCallback\":\"k3\",\"isClick\":true}");
        // A JSON null key is treated the same as no key.
        page.invoke("jslogout", "{\"bridgeCallback\":null}");
        assertEquals(LOGOUT_JS, shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void jssdkexitEndsTheProcess() {
        // Installs a SecurityManager whose checkExit throws, so System.exit(0) unwinds back into
        // the test instead of ending the JVM. Every other permission is allowed, and the previous
        // manager is restored in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            page.invoke("jssdkexit", "");
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The kill is recorded by ShadowProcess. Because exit throws and ends the command, the
        // kill must happen before System.exit.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void channelLogoutAsksThePageToLogOut() {
        page.invoke("jslogin", "{\"bridgeCallback\":\"k\"}");
        // Cleared first, so the test can see the channel-side logout set it back to true.
        Constants.isNeedShowLogin = false;
        // The logout comes from GameSDK rather than from a page command, and the page is told
        // through the jslogout script.
        GameSDK.logout(activity);
        assertTrue(Constants.isNeedShowLogin);
        assertEquals(LOGOUT_JS, shadowOf(page).getLastEvaluatedJavascript());
    }

    /**
     * Sends one jsrole report of the given type with roleId r followed by the type, e.g. type 2
     * gives r2, and fixed zone and role fields.
     */
    private void role(String type) {
        page.invoke("jsrole", "{\"type\":\"" + type + "\",\"zoneId\":\"1\",\"zoneName\":\"s1\",\"roleId\":\"r"
                + type + "\",\"roleName\":\"n\",\"roleLevel\":\"9\",\"roleCTime\":\"1700000000\"}");
    }

    /**
     * Returns the messages under the channel's log tag that start with the call name, in log
     * order; counts include every matching call made so far in the test.
     */
    private List<String> channelLogs(String call) {
        return ShadowLog.getLogsForTag("DJ_GameProxy").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(call)).collect(Collectors.toList());
    }

    /** The arguments of the last window.jsBridge.callback(key, result) that the page was given. */
    private JsonArray lastCallback() {
        // Fails, showing the script, when no callback ran or another script such as the logout
        // script ran last.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        String call = "javascript:window.jsBridge.callback(";
        assertTrue(js, js != null && js.startsWith(call));
        // Strips the prefix and the closing parenthesis and wraps the rest in brackets, so the two
        // JSON-encoded arguments parse as a two-element array; callback("k2","") becomes
        // ["k2",""].
        return JsonParser.parseString("[" + js.substring(call.length(), js.length() - 1) + "]").getAsJsonArray();
    }

    private JsonObject reply(String key) {
        JsonArray call = lastCallback();
        assertEquals(key, call.get(0).getAsString());
        // The result argument is itself JSON text, so it is parsed a second time into an object.
        return JsonParser.parseString(call.get(1).getAsString()).getAsJsonObject();
    }
}
