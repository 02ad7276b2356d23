package com.dorralor.weighvision.library.util;

import com.google.gson.Gson;

/*
 * 功能: Gson 工具, 把对象转成 JSON 文本
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
