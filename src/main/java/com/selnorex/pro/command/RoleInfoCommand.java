/*
 * Reports the page's role data to the SDK. exec copies zone and role fields from the params into
 * Constants, where PayCommand reads them. It then forwards only report types 2, 3 and 4 as a role
 * info object, rewriting 3 and 4 from the isEnterGame flag that a successful login sets.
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
import com.selnorex.pro.sdk.model.PPGameRoleInfo;
import com.selnorex.pro.sdk.PPLog;
import com.selnorex.pro.webview.BaseWebView;

public class RoleInfoCommand extends BridgeCommandImpl {
    private static final String TAG = "RoleInfoCommand";

    private RoleInfoCommand() {
        super();
    }

    public static RoleInfoCommand getInstance() {
        return RoleInfoCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject jsonParam, IBridgeInvokeWebProcess callbackService) {
        Log.d(TAG, "exec()");

        Activity activity = (Activity) webView.getContext();

        // All seven keys are required and jsonParam must be non-null. Constants is updated before
        // the type check, so even a skipped type changes the stored role.
        String dataType = jsonParam.get("type").getAsString();
        Constants.serverID = jsonParam.get("zoneId").getAsString();
        Constants.serverName = jsonParam.get("zoneName").getAsString();
        Constants.roleID = jsonParam.get("roleId").getAsString();
        Constants.roleName = jsonParam.get("roleName").getAsString();
        Constants.roleLevel = jsonParam.get("roleLevel").getAsString();
        Constants.roleCreateTime = jsonParam.get("roleCTime").getAsString();

        int type = Integer.parseInt(dataType);
        if (3 != type && 2 != type && 4 != type) {
            PPLog.d("not need this role report, type" + type);
            return;
        }

        // the first enter/leave report after login is sent as 3, later ones as 4
        if (3 == type || 4 == type) {
            // Example: after login sets the flag, a 4 is sent as 3 and clears the flag; a later 3
            // is sent as 4 until the next login.
            if (Constants.isEnterGame) {
                type = 3;
                Constants.isEnterGame = false;
            } else {
                type = 4;
            }
        }

        PPGameRoleInfo pPGameRoleInfo = new PPGameRoleInfo();
        pPGameRoleInfo.setInfoType(type);
        pPGameRoleInfo.setRoleId(Constants.roleID);
        pPGameRoleInfo.setRoleName(Constants.roleName);
        pPGameRoleInfo.setRoleLevel(Constants.roleLevel);
        pPGameRoleInfo.setServerId(Constants.serverID);
        pPGameRoleInfo.setServerName(Constants.serverName);
        pPGameRoleInfo.setVip("0");
        pPGameRoleInfo.setPartyName("");
        pPGameRoleInfo.setBalance("0");
        // roleCTime must parse as an int when non-empty. When it is empty, only type 2 gets the
        // current time in seconds; other types get no creation time.
        if (!TextUtils.isEmpty(Constants.roleCreateTime)) {
            pPGameRoleInfo.setRoleCreationTime(Integer.valueOf(Constants.roleCreateTime).intValue());
        } else {
            if (2 == type) {
                pPGameRoleInfo.setRoleCreationTime(System.currentTimeMillis() / 1000);
            }
        }
        // Update time is set on every reported call, in whole seconds from the millisecond clock.
        pPGameRoleInfo.setRoleUpdateTime(System.currentTimeMillis() / 1000);

        GameSDK.setGameRoleInfo(activity, pPGameRoleInfo);
    }

    private static class RoleInfoCommandHandler {
        private static final RoleInfoCommand instance = new RoleInfoCommand();
    }
}
