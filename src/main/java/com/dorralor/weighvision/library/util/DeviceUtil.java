package com.dorralor.weighvision.library.util;

import android.os.Build;

/*
 * 功能: 手机设备信息
 */
public class DeviceUtil {

    /**
     * 手机品牌, e.g. "Xiaomi"
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号, e.g. "MI 8"
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
