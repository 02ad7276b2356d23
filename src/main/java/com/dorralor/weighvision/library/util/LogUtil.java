/*
 * Thin wrappers over android.util.Log that print only when SHOW_LOG is true, which comes from
 * BuildConfig.DEBUG, so release builds print nothing.
 */
package com.dorralor.weighvision.library.util;

import android.util.Log;

import com.dorralor.weighvision.library.BuildConfig;

/*
 * 功能: 内部Log 显示操作，用于调试阶段
 */
public class LogUtil {
    private static final boolean SHOW_LOG = BuildConfig.DEBUG;

    public static void e(String Tag, String msg) {
        if (SHOW_LOG) {
            Log.e(Tag, msg);
        }

    }

    public static void w(String Tag, String msg) {
        if (SHOW_LOG) {
            Log.w(Tag, msg);
        }

    }

    public static void d(String Tag, String msg) {
        if (SHOW_LOG) {
            Log.d(Tag, msg);
        }

    }

    /**
     * Logs at error level, exactly as e(key, value) would.
     */
    public static void showLog(String key, String value) {
        if (SHOW_LOG) {
            Log.e(key,value);
        }
    }
}
