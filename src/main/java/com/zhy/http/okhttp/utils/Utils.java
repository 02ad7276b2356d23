package com.zhy.http.okhttp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * JSON parsing, keyboard and date helpers.
 */
public class Utils {
    private static final Gson GSON = new Gson();

    /**
     * Parses json into type (a TypeToken type or a Class). Returns null for empty text and for
     * text that does not parse, so callers check the result.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtils.d("JSON解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Hides the soft keyboard when a touch goes down outside the focused EditText.
     */
    public static void hideKeyboard(MotionEvent event, View focused, Activity activity) {
        if (event == null || activity == null || !(focused instanceof EditText)
                || event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        int[] location = new int[2];
        focused.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        boolean inside = x >= location[0] && x <= location[0] + focused.getWidth()
                && y >= location[1] && y <= location[1] + focused.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    /** Year, e.g. "2024". */
    public static String getYear(Date date) {
        return format("yyyy", date);
    }

    /** Month with two digits, "01" to "12". */
    public static String getMonth(Date date) {
        return format("MM", date);
    }

    /** Day of month with two digits, "01" to "31". */
    public static String getDay(Date date) {
        return format("dd", date);
    }

    /** "yyyy-MM-dd"; callers append the time of day. */
    public static String getYMD(Date date) {
        return format("yyyy-MM-dd", date);
    }

    // Locale.US keeps ASCII digits whatever the device language, as the server expects.
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
