/*
 * Thin static wrappers over Android SharedPreferences. Scalar values (String, boolean, int, float,
 * long) live in the default preferences file and are written with commit, which writes
 * synchronously and whose success flag is ignored. String lists go to a separate file named
 * str_list, each stored as one JSON array per key through Gson, so a list key never collides with
 * a scalar key of the same name. Getters return a fixed default (empty string, false or 0), or the
 * caller's default, when a key is absent.
 */
package com.zhy.http.okhttp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceUtils {

    public static String getPrefString(Context context, String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString(key, "");
    }

    /**
     * 存放文件
     *
     * @param context
     * @param key
     * @param value
     */
    public static void setPrefString(Context context, final String key, final String value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putString(key, value).commit();
    }

    /**
     * Returns a new empty list when the key is absent or holds an empty string. Otherwise it
     * returns the list Gson parses from the stored JSON: ["a","b"] becomes a two-element list.
     */
    public static List<String> getPrefList(Context context, final String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("str_list", Activity.MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        String listJson = sharedPreferences.getString(key, "");
        if (!listJson.equals("")) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<String> at run time, so
            // Gson knows the element type.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            list = gson.fromJson(listJson, type);
        }
        return list;
    }

    public static void setPrefList(Context context, final String key, List<String> list) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("str_list", Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson writes a null list as the text null, which getPrefList later parses back to null
        // instead of an empty list.
        String listJson = gson.toJson(list);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString(key, listJson);
        prefsEditor.commit();
    }


    public static boolean getPrefBoolean(Context context, final String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, false);
    }

    /**
     * Same lookup as getPrefBoolean, returned boxed. It never returns null, because the false
     * default is autoboxed.
     */
    public static Boolean getBoolean(Context context, final String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, false);
    }

    /**
     * Lets callers tell a stored false or 0 apart from a key that was never set, since the getters
     * return those same values for missing keys.
     */
    public static boolean hasKey(Context context, final String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.contains(key);
    }

    /**
     * 存放文件
     *
     * @param context
     * @param key
     * @param value
     */
    public static void setPrefBoolean(Context context, final String key, final boolean value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putBoolean(key, value).commit();
    }

    public static void setPrefInt(Context context, final String key, final int value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putInt(key, value).commit();
    }

    public static int getPrefInt(Context context, final String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt(key, 0);
    }

    public static void setPrefFloat(Context context, final String key, final float value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putFloat(key, value).commit();
    }

    /**
     * Unlike getPrefInt, the caller supplies the value returned when the key is absent.
     */
    public static float getPrefFloat(Context context, final String key, final float defValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getFloat(key, defValue);
    }

    public static void setSettingLong(Context context, final String key, final long value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putLong(key, value).commit();
    }

    public static long getPrefLong(Context context, final String key, final long defValue) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getLong(key, defValue);
    }

    public static void clearPreference(Context context) {
        // Clears every key in the default preferences file, reached through the application
        // context. The separate str_list file holding lists is not touched.
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.clear();
        editor.commit();
    }

    public static void removePreference(Context context) {
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.commit();
    }


    public static void removePage(Context context) {
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.commit();
    }


    public static void removeType(Context context) {
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.commit();
    }

}
