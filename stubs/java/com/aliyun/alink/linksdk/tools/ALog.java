/*
 * Stand-in for the Aliyun link SDK's logger (the SDK is not available here). It writes to
 * android.util.Log: debug lines only when the level is LEVEL_DEBUG, errors always.
 */
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public class ALog {
    public static final byte LEVEL_DEBUG = 1;
    public static final byte LEVEL_ERROR = 4;

    private static volatile byte level = LEVEL_ERROR;

    private ALog() {
    }

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }

    public static void d(String tag, String msg) {
        if (level <= LEVEL_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (level <= LEVEL_ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
