/*
 * Stand-in for the Aliyun Bone plugin configuration; the SDK is not available here. The only
 * setting kept is "language", the device's language tag (e.g. "zh-CN"); other keys are null.
 */
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.Locale;

public class BoneConfig {

    private BoneConfig() {
    }

    public static String get(String key) {
        if ("language".equals(key)) {
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
        }
        return null;
    }
}
