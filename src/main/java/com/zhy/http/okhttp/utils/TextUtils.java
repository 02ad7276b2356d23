package com.zhy.http.okhttp.utils;

/**
 * Text checks used by the screens.
 */
public class TextUtils {

    /**
     * True for null or "". Text made only of spaces is not empty; callers trim first.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
