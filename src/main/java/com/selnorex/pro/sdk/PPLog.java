/*
 * Wraps android.util.Log so that messages are written only while isDebug is true, under the tag
 * "QuickGame" unless the caller gives one. logL is the exception: it ignores isDebug and writes
 * long text at info level in pieces of at most 2000 characters.
 */
package com.selnorex.pro.sdk;

import android.util.Log;

public class PPLog {
    private static final String TAG = "QuickGame";
    /**
     * Any class can set this at runtime to silence i, d, e and v.
     */
    public static boolean isDebug = true;

    // 构造方法
    private PPLog() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 接收一个参数
     */
    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg);
        }
    }


    /**
     * 接收两个参数
     */
    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    /**
     * 按2000字符分段输出长log
     */
    public static void logL(String tag, String data) {
        // The test amounts to length <= 2000. For 4500 characters, the loop logs characters 0–2000
        // and 2000–4000, and the last 500 are logged after the loop. At exactly 4000, the loop
        // logs one piece and the final call logs the other, so no empty entry appears.
        if (data.length() < 2000 || data.length() == 2000) {
            Log.i(tag, data);
        } else {
            while (data.length() > 2000) {
                String logContent = data.substring(0, 2000);
                data = data.substring(2000);
                Log.i(tag, logContent);
            }
            Log.i(tag, data); // 打印剩余日志
        }
    }

    public static void logL(String data) {
        if (data.length() < 2000 || data.length() == 2000) {
            Log.i(TAG, data);
        } else {
            while (data.length() > 2000) {
                String logContent = data.substring(0, 2000);
                data = data.substring(2000);
                Log.i(TAG, logContent);
            }
            Log.i(TAG, data); // 打印剩余日志
        }
    }
}
