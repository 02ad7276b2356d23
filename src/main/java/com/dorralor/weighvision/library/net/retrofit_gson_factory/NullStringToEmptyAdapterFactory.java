/*
 * Gson factory that supplies a StringNullAdapter only when the requested type's raw class is
 * String, and returns null for every other type.
 */
package com.dorralor.weighvision.library.net.retrofit_gson_factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/*
 * 功能:下面为判断返回的String值是否为空，如果为空的话返回空，并添加数据解析器
 */
public final class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        Class<String> rawType = (Class<String>) type.getRawType();
        if (rawType != String.class) {
            // Returning null tells Gson this factory does not handle the type, so Gson goes on to
            // its other factories.
            return null;
        }
        return new StringNullAdapter();
    }

}
