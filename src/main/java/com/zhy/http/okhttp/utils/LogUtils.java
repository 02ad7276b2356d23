package com.zhy.http.okhttp.utils;

import android.util.Log;

/**
 * Debug log under one tag, so the app's own messages are easy to filter.
 */
public class LogUtils {
    private static final String TAG = "weighvision";

    public static void d(String msg) {
        // Log refuses a null message, so null is logged as "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
