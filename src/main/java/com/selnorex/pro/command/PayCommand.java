/*
 * Turns a page pay request into an SDK order. exec reads the order fields from the params and
 * scales the amount. It fills the order's role, server and user fields from Constants, which
 * RoleInfoCommand and LoginCommand set earlier, then hands the order to GameSDK.pay.
 */
package com.selnorex.pro.command;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.pro.IBridgeInvokeWebProcess;
import com.selnorex.pro.bridge.BridgeCommandImpl;
import com.selnorex.pro.constant.Constants;
import com.selnorex.pro.sdk.GameSDK;
import com.selnorex.pro.sdk.listener.PPGamePayListener;
import com.selnorex.pro.sdk.model.PPGameOrderInfo;
import com.selnorex.pro.webview.BaseWebView;

public class PayCommand extends BridgeCommandImpl {
    private static final String TAG = "PayCommand";

    private PayCommand() {
        super();
    }

    public static PayCommand getInstance() {
        return PayCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject jsonParam, IBridgeInvokeWebProcess callbackService) {
        Log.d(TAG, "exec()");

        Activity activity = (Activity) webView.getContext();

        // These five keys are required. jsonParam itself must be non-null, and a missing key makes
        // get return null, so the call throws.
        String cpOrderId = jsonParam.get("cpOrderId").getAsString();
        String priceAmount = jsonParam.get("amount").getAsString();
        String productName = jsonParam.get("productName").getAsString();
        String productDesc = jsonParam.get("productDesc").getAsString();
        String customInfo = jsonParam.get("customInfo").getAsString();

        // Optional. Absent or JSON null means an empty callback URL.
        String notifyUrl = "";
        if (jsonParam.has("notifyUrl")) {
            if (!jsonParam.get("notifyUrl").isJsonNull()) {
                notifyUrl = jsonParam.get("notifyUrl").getAsString();
            }
        }

        // amount must be an integer string. It is multiplied by 100, so "6" becomes 600, while
        // "6.5" or "" throw NumberFormatException.
        int amount = Integer.parseInt(priceAmount);
        amount *= 100;

        // productId defaults to the scaled amount as text, for example "600". A non-null,
        // non-empty productId param replaces it.
        String productId = amount + "";
        if (jsonParam.has("productId")) {
            if (!jsonParam.get("productId").isJsonNull() && !TextUtils.isEmpty(jsonParam.get("productId").getAsString())) {
                productId = jsonParam.get("productId").getAsString();
            }
        }

        PPGameOrderInfo pPGameOrderInfo = new PPGameOrderInfo();
        pPGameOrderInfo.setAmount(amount);
        // If no role report or login has run yet, these fields carry whatever Constants holds.
        pPGameOrderInfo.setRoleId(Constants.roleID);
        pPGameOrderInfo.setRoleName(Constants.roleName);
        pPGameOrderInfo.setRoleLevel(Constants.roleLevel);
        pPGameOrderInfo.setServerId(Constants.serverID);
        pPGameOrderInfo.setServerName(Constants.serverName);
        pPGameOrderInfo.setCpOrderID(cpOrderId);
        pPGameOrderInfo.setGameExtraInfo(customInfo);
        pPGameOrderInfo.setProductId(productId);
        pPGameOrderInfo.setGameUserID(Constants.currentUserId);
        pPGameOrderInfo.setProductName(productName);
        pPGameOrderInfo.setPaySubject(productDesc);
        pPGameOrderInfo.setCallBackUrl(notifyUrl);

        GameSDK.pay(activity, pPGameOrderInfo, new PPGamePayListener() {
            @Override
            protected void payFinish(String s) {
            }
        });
    }

    private static class PayCommandHandler {
        private static final PayCommand instance = new PayCommand();
    }
}
