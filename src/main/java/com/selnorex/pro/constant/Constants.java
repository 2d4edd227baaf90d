/*
 * Gathers the static configuration and session state that the rest of the program shares: the game
 * page URL that GameSDK falls back to, permission groups and request codes, SDK result codes, and
 * the current user and role fields. The session fields are public and writable from any class, so
 * each holds whatever its last writer set, and clear() returns most of them to their start values.
 */
package com.selnorex.pro.constant;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    //正式环境URL
    public  static final String URLHOST = "https://cdn.gamehost.example/";  //正式

    public static final String URLPATH_DIS = "Game/"; //填写游戏目录  正式
    public static final String URLPATH_DEV = "H5lianyouceshixin/lianyou/"; // 填写游戏测试目录
    public static final String URLPATH_DEV2 = "H5lianyouceshi/zzcsh5/"; // 填写游戏测试目录
    public static final String URLPATH_DEV4 = "H5onlineQQkaifa/zzcsh5/"; // 填写游戏测试目录

    public static final String GameIndexUrl_DIS = URLHOST + URLPATH_DIS + "game.html";   //正式
    public static final String GameIndexUrl_DEV = URLHOST + URLPATH_DIS + "lianyouceshi.html"; // 游戏测试
    public static final String GameIndexUrl_DEV2 = URLHOST + URLPATH_DIS + "lianyoudating.html"; // 游戏测试
    public static final String GameIndexUrl_DEV3 = URLHOST + URLPATH_DIS + "lianyouxin.html"; // 游戏测试
    public static final String GameIndexUrl_DEV4 = URLHOST + URLPATH_DIS + "index.html"; // 游戏测试

    public static final String GameIndexPath = URLHOST + URLPATH_DIS;  //正式

    /**
     * Both maps start empty and are plain HashMaps with no locking of their own.
     */
    public static  Map<String,String> resVerMap=new HashMap<>();
    public static  Map<String,String> assetVerMap=new HashMap<>();

    public final static String GameIndexUrl = GameIndexUrl_DIS;   //跳转URl

    public static final String GameCaches = "caches";  //游戏 资源缓存路径


    //成功 返回码
    public static final String SDKLoginSuccess = "0";
    //失败 返回码
    public static final String SDKLoginFailed = "99";


    //相机权限
    public static final String CAMERA_PER = "android.permission.CAMERA";
    //读权限
    public static final String READEXTERNAL_PER = "android.permission.READ_EXTERNAL_STORAGE";
    //写权限
    public static final String WRITEEXTERNAL_PER = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * ALL_PHOTO_PER asks for the camera plus both storage permissions, and ALL_SDK_CUSTOM_PER is
     * the same set without the camera.
     */
    public static final String[] ALL_PHOTO_PER = new String[]{
            CAMERA_PER,
            READEXTERNAL_PER,
            WRITEEXTERNAL_PER
    };

    public static final String[] ALL_SDK_CUSTOM_PER = new String[]{
            READEXTERNAL_PER,
            WRITEEXTERNAL_PER
    };

    // 图片选择 / 相机 请求码
    public final static int IMG_CHOOSER_RESULT_CODE = 110;
    /**
     * The two request codes, 110 and 111, differ so that a result handler can tell which request
     * returned.
     */
    public final static int FILE_CAMERA_RESULT_CODE = 111;


    //==========LogIn============
    /**
     * Set again by SDKCore.onCreate; only the first login after that reaches the channel unasked.
     */
    public static boolean isFirstLogin = true;
    public static String currentUserId = "";
    public static boolean isEnterGame = true;
    public static String roleID = "";
    public static String roleName = "";
    public static String roleLevel = "";
    public static String serverID = "";
    public static String serverName = "";
    public static String roleCreateTime = "0";


    //==========PHONE============
    public static boolean isRequestPerm = true;
    public static boolean isNeedShowLogin = true;

    /**
     * Resets the user id, the role id and name, and the server id and name, and sets isEnterGame
     * back to true; roleLevel, roleCreateTime, isFirstLogin and the phone flags keep their values.
     */
    public static void clear() {
        Constants.currentUserId = "";
        Constants.isEnterGame = true;
        Constants.roleID = "";
        Constants.roleName = "";
        Constants.serverID = "";
        Constants.serverName = "";
    }

}
