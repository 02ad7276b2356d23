/*
 * Singleton wrapper around one MMKV store for typed key-value reads and writes. The instance is
 * created eagerly during class initialization, and its constructor initializes MMKV from
 * RSSdkManage's context and stores the default MMKV in the static kv. That context must therefore
 * be ready before anything first uses this class. Writes are synchronized on the instance, while
 * reads, remove and clear are not.
 */
package com.dorralor.weighvision.library.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.dorralor.weighvision.library.live.RSSdkManage;

/*
 * 功能:MMKV封装 存Token等参数用
 */
public class MMKVUtil {

    /**
     * MMKV 参数名 各个模块之间请勿重复命名
     */
    public static final String User_Info_Key = "User_Info_Key";
    /**
     * MMKV 类对象
     */
    private static MMKV kv;


    /**
     * These are compile-time String constants that get inlined, so reading these keys does not
     * trigger class initialization or MMKV setup.
     */
    public final static String Token_KEY = "Token_KEY";
    public final static String Refresh_Token_KEY = "Refresh_Token_KEY";

    private MMKVUtil() {
        MMKV.initialize(RSSdkManage.getInitialize().getContext());
        kv = MMKV.defaultMMKV();
    }

    private static MMKVUtil instance = new MMKVUtil();

    /**
     * 懒汉式,线程安全
     */
    private static synchronized void syncInit() {
        // instance is already assigned during class initialization, so this branch runs only if it
        // is null.
        if (instance == null) {
            instance = new MMKVUtil();
        }
    }

    /**
     * 单例模式获取实例
     *
     * @return instance
     */
    public static MMKVUtil getInstance() {
        if (instance == null)
            syncInit();
        return instance;
    }

    /**
     * 初始化MMKV
     */
    public static void getInit(Context context) {
        // Only initializes MMKV; it does not set kv, which only the constructor fills.
        MMKV.initialize(context);
    }

    public int getInt(String key, int defValue) {
        return kv.decodeInt(key, defValue);
    }

    public synchronized void putInt(String key, int value) {
        kv.encode(key, value);
    }

    public long getLong(String key, long defValue) {
        return kv.decodeLong(key, defValue);
    }

    public synchronized void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public String getString(String key, String defValue) {
        return kv.decodeString(key, defValue);
    }

    public synchronized void putString(String key, String value) {
        kv.encode(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return kv.decodeBool(key, defValue);
    }

    public synchronized void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    public void remove(String key) {
        kv.removeValueForKey(key);
    }

    public void clear() {
        kv.clearAll();
    }
}
