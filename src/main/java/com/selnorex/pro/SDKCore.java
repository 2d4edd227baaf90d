/*
 * Adapts the game's SDK interface to the DJ_GameProxy channel SDK, turning the game's calls into
 * channel calls and the channel's callbacks back into the game's listener callbacks. onCreate must
 * run first: it starts channel initialization, forwards the saved state and registers the
 * channel's account listener, whose switch and logout events reach whichever user listener the
 * latest login stored. Login, payment, role reporting and exit each copy the game's data into the
 * channel's types. The Activity lifecycle hooks mostly just forward to the channel proxy.
 */
package com.selnorex.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.selnorex.pro.constant.Constants;
import com.xyjz.xm.MainApp;
import com.selnorex.pro.sdk.inter.GameInterface;
import com.selnorex.pro.sdk.listener.PPGameListener;
import com.selnorex.pro.sdk.listener.PPGamePayListener;
import com.selnorex.pro.sdk.listener.PPGameUserListener;
import com.selnorex.pro.sdk.listener.PPPrivacyListener;
import com.selnorex.pro.sdk.model.PPGameAppInfo;
import com.selnorex.pro.sdk.model.PPGameOrderInfo;
import com.selnorex.pro.sdk.model.PPGameRoleInfo;
import com.selnorex.pro.sdk.model.PPGameUserInfo;
import com.selnorex.pro.sdk.PPLog;
import com.selnorex.pro.utils.PPUtil;

import java.util.HashMap;
import java.util.Map;

public class SDKCore implements GameInterface {

    /**
     * Set only by the appInit success callback in onCreate, so that init() can report success to a
     * game listener attached after initialization has finished.
     */
    private boolean isInitSuccess = false;
    /**
     * Holds the channel user from the latest successful login and is cleared when the channel
     * reports a successful logout.
     */
    private DJ_User mUser = null;

    private PPGameListener mGameListener = null;
    private PPGameUserListener mUserListener = null;
    private PPGamePayListener mPayListener = null;

    @Override
    public void setGameListener(PPGameListener listener) {
        // A null argument is ignored, so the previously stored listener stays in place; the same
        // holds for the other two setters.
        if (null != listener){
            mGameListener = listener;
        }
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void setGameUserListener(PPGameUserListener listener) {
        if (null != listener){
            mUserListener = listener;
        }
    }

    @Override
    public void setPPGamePayListener(PPGamePayListener listener) {
        if (null != listener){
            mPayListener = listener;
        }
    }

    @Override
    public void init(final Activity activity, PPGameAppInfo appInfo) {
        // If the channel has not finished initializing, nothing is reported here; the appInit
        // success callback in onCreate reports it later to whatever game listener is set by then.
        if (isInitSuccess){
            if (null !=  mGameListener){
                mGameListener.sdkInitSuccess(activity,"SUCCESS");
            }else {
                PPLog.d("init mGameListener is null");
            }
        }
    }

    @Override
    public void login(final Activity activity, boolean isChangeAccount, final PPGameUserListener userListener) {
        // The channel's own logout and account switch reach the game through this listener.
        setGameUserListener(userListener);
        PPLog.d("login, firstLogin:" + Constants.isFirstLogin + ",clickLogin:" + isChangeAccount);
        // onCreate sets isFirstLogin to true, so the first login after each onCreate always opens
        // the channel login. Later calls get code "-100" and a null user unless isChangeAccount is
        // true. The flag is cleared before the result arrives, so after a cancelled first login
        // the next ordinary call also gets "-100".
        if (!Constants.isFirstLogin && !isChangeAccount){
            userListener.sdkLoginFinish(activity,"-100", "无需登录", null);
            return;
        }
        Constants.isFirstLogin = false;
        // The channel reports its result later through this callback, not in the return of this
        // call.
        DJ_GameProxy.getInstance().login(activity, new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User dj_user) {
                mUser = dj_user;
                if (null != userListener) {
                    // Copies the channel user's id and token into the game's user model, and puts
                    // the channel's token-check URL into the extra-info field.
                    PPGameUserInfo user = new PPGameUserInfo();
                    user.setUid(dj_user.getUserId());
                    user.setToken(dj_user.getToken());
                    user.setChannelExInfo(dj_user.getCheckTokenUrl());
                    userListener.sdkLoginFinish(activity,Constants.SDKLoginSuccess,"SUCCESS",user);
                } else {
                    PPLog.d("login mUserListener is null");
                }
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                // 2 = cancelled by user
                if (code == 2) {
                    PPLog.d("取消登录");
                } else {
                    PPLog.d("登录失败:" + msg);
                }
                if (null != userListener) {
                    // The channel's integer code is passed on as a string, so a cancellation is
                    // reported as "2" with the channel's message and a null user.
                    userListener.sdkLoginFinish(activity, code+"", msg, null);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        // The result comes back through the DJ_UserListener registered in onCreate, which clears
        // mUser and notifies the game on success.
        DJ_GameProxy.getInstance().logout(activity,"注销");
    }

    @Override
    public void showPrivacy(Activity activity, PPPrivacyListener privacyListener) {
    }

    @Override
    public String getAppId() {
        // Reads the "DJ_APP_ID" meta-data value through PPUtil using the application object, so no
        // Activity is needed.
        return PPUtil.getMetaData(MainApp.getApplication(), "DJ_APP_ID");
    }

    @Override
    public void pay(final Activity activity, PPGameOrderInfo orderInfo, PPGamePayListener payListener) {
        DJ_PayParams params = new DJ_PayParams();
        // The amount is passed unchanged from getAmount_fen(), so both sides must use the same
        // unit.
        params.setAmount(orderInfo.getAmount_fen());
        params.setProductId(orderInfo.getProductId());
        params.setProductName(orderInfo.getProductName());
        params.setBody(orderInfo.getPaySubject());
        params.setCallBackUrl(getCallbackUrl());
        //游戏方订单号
        params.setAppOrderId(orderInfo.getCpOrderID());
        //透传参数
        params.setAppExtInfo(orderInfo.getGameExtraInfo());
        // No payment result is forwarded to the game from this callback, and the payListener
        // argument is not used.
        DJ_GameProxy.getInstance().startPay(activity, params, new DJ_PayCallBack() {
            @Override
            public void onPayCallback(int code, String msg) {
            }
        });
    }

    private String getCallbackUrl() {
        return "https://sdk.vendor.example/xyjz_xiaoman/recharge_callback.aspx";
    }

    @Override
    public void exit(final Activity activity) {
        // The channel chooses the exit path: onGameExit shows the game's own confirm dialog, while
        // onChannelExit closes the activity and ends the process right away.
        DJ_GameProxy.getInstance().exit(activity, new DJ_ExitCallback() {
            @Override
            public void onGameExit() {
                exitGame(activity);
            }

            @Override
            public void onChannelExit() {
                activity.finish();
                // Killing the process after finish() ends the app entirely instead of leaving it
                // alive in the background.
                Process.killProcess(Process.myPid());
            }
        });
    }

    @Override
    public void onCreate(final Activity activity, Bundle paramBundle) {
        // Resetting the flag here makes the first login after each Activity creation go to the
        // channel.
        Constants.isFirstLogin = true;
        // Initialization finishes asynchronously; success sets isInitSuccess and notifies the game
        // listener if one is already attached.
        DJ_GameProxy.getInstance().appInit(activity,true, new DJ_InitCallback() {
            @Override
            public void onSuccess(String msg) {
            	PPLog.d("appInit onSuccess!");
                isInitSuccess = true;
                if (null != mGameListener){
                    mGameListener.sdkInitSuccess(activity,"SUCCESS");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            	PPLog.d("appInit onFailed:" + msg);
                if (null != mGameListener){
                    mGameListener.sdkInitFailed(activity,code + "",msg);
                }
            }
        });
        DJ_GameProxy.getInstance().onCreate(paramBundle);
        // The listener reads mUserListener when each event fires, so events reach the listener
        // stored by the most recent login.
        DJ_GameProxy.getInstance().setUserListener(activity, new DJ_UserListener() {
            @Override
            public void onSwitchUser(DJ_User dj_user, int code) {
                // Code 0 (switch succeeded) is passed to the game as a logout so it can return to
                // its login flow; code 2 (cancelled) and any other code are only logged.
                switch (code) {
                    case 0:
                        PPLog.d("切换账号成功");
                        if (null != mUserListener){
                            mUserListener.sdkLogout(activity,true);
                        }
                        break;
                    case 2:
                        PPLog.d("切换账号取消");
                        break;
                    default:
                        PPLog.d("切换账号失败");
                        break;
                }
            }

            @Override
            public void onLogout(int code, Object o) {
                // Only code 0 counts as success; other codes leave mUser and the game's listener
                // unchanged.
                if (0 == code){
                    mUser = null;
                    PPLog.d("注销成功");
                    if (null != mUserListener){
                        mUserListener.sdkLogout(activity,true);
                    }
                }else {
                    PPLog.d("注销失败");
                }
            }
        });
    }

    @Override
    public void onStart(Activity activity) {
        // The lifecycle hooks below pass each event straight to the channel proxy, dropping the
        // Activity where the proxy's method does not take one.
        DJ_GameProxy.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        DJ_GameProxy.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        DJ_GameProxy.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        DJ_GameProxy.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        DJ_GameProxy.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        DJ_GameProxy.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        DJ_GameProxy.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed(Activity activity) {
        // The back button goes through the same channel exit flow as an explicit exit.
        exit(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        DJ_GameProxy.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        DJ_GameProxy.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean isHasFocus) {
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        DJ_GameProxy.getInstance().onSaveInstanceState(paramBundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle paramBundle) {
        DJ_GameProxy.getInstance().onRestoreInstanceState(paramBundle);
    }

    @Override
    public void showFloat(Activity activity) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        DJ_GameProxy.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public String getGameUrl() {
        return "https://res.vendor.example/pid85wuxia/wuxia/yhwuxia4.html";
    }

    @Override
    public String getLoginVerifyUrl() {
        // The URL ends with '?', ready for a query string to be appended.
        return "https://sdk.vendor.example/xyjz_xiaoman/verifyLogin.aspx?";
    }

    @Override
    public String getUidPrefix() {
        return "";
    }

    @Override
    public void createRole(final Activity activity, PPGameRoleInfo ppGameRoleInfo) {}

    @Override
    public void setGameRoleInfo(final Activity activity, PPGameRoleInfo ppGameRoleInfo) {
        // Maps the game's info type to the channel's TypeId: 3 becomes "0", 2 becomes "1", 4
        // becomes "2" and 5 becomes "3". For example, infoType 2 is sent as TypeId "1".
        int infoType = ppGameRoleInfo.getInfoType();
        String roleType = "";
        // maps the game's info type to the channel's TypeId
        switch (infoType){
            case 3:{
                roleType = "0";
                break;
            }
            case 2:{
                roleType = "1";
                break;
            }
            case 4:{
                roleType = "2";
                break;
            }
            case 5:{
                roleType = "3";
                break;
            }
        }
        // Any other info type leaves roleType empty, so it is only logged and nothing is sent to
        // the channel.
        if (TextUtils.isEmpty(roleType)){
            PPLog.d("setGameRoleInfo roleType:" + infoType + ",info:" + ppGameRoleInfo.toString());
            return;
        }
        Map<String,String> roleInfo = new HashMap<String, String>();
        roleInfo.put("TypeId",roleType);
        roleInfo.put("RoleId",ppGameRoleInfo.getRoleId());
        roleInfo.put("RoleName",ppGameRoleInfo.getRoleName());
        roleInfo.put("RoleLevel",ppGameRoleInfo.getRoleLevel());
        roleInfo.put("ZoneId",ppGameRoleInfo.getServerId());
        roleInfo.put("ZoneName",ppGameRoleInfo.getServerName());
        roleInfo.put("Balance",ppGameRoleInfo.getBalance());
        roleInfo.put("Vip",ppGameRoleInfo.getVip());
        // Party fields are always sent with fixed values, because the game's role model provides
        // no party data.
        roleInfo.put("PartyId","0");
        roleInfo.put("PartyName","无");
        // Concatenating with "" turns the creation time into a string, because every value in the
        // map must be a String.
        roleInfo.put("CreateTime",ppGameRoleInfo.getRoleCreationTime() + "");
        DJ_GameProxy.getInstance().setRoleData(activity, roleInfo);
    }

    /**
     * 退出游戏方弹框
     *
     * @param activity
     */
    private void exitGame(final Activity activity) {
    	PPLog.d("enter sdk exit own...");
        // The layout and button ids are looked up by name at runtime, so the resources named
        // "exit_dialog", "dialog_btn_sure" and "dialog_btn_cancel" must be in the app's package or
        // inflation fails.
        View dialogview = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier("exit_dialog", "layout", activity.getPackageName()), null);
        Button sureButton = dialogview.findViewById((activity.getResources().getIdentifier("dialog_btn_sure", "id", activity.getPackageName())));
        Button cancelButton = dialogview.findViewById((activity.getResources().getIdentifier("dialog_btn_cancel", "id", activity.getPackageName())));

        final Dialog dialog = new AlertDialog.Builder(activity).create();
        // show() comes before setContentView because AlertDialog installs its own layout the first
        // time it is shown; setting the custom view afterwards makes sure it replaces that layout.
        dialog.show();
        dialog.setContentView(dialogview);

        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming ends the game the same way as the channel exit path: dismiss, finish
                // the activity, then kill the process.
                dialog.dismiss();
                activity.finish();
                Process.killProcess(Process.myPid());
            }
        });
    }

}
