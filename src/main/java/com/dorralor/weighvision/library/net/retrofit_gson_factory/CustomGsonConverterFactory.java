/*
 * Retrofit response converter that reads the whole body, checks the {code, msg, data} envelope,
 * then maps the JSON tree to the requested type with a Gson that has
 * NullStringToEmptyAdapterFactory registered. Any failure along the way (bad JSON, a non-200 code,
 * or a tree that does not fit the type) becomes a ResultErrorException, which ApiSubscriber turns
 * into a user message. Only response bodies are converted here; request bodies are left to other
 * factories.
 */
package com.dorralor.weighvision.library.net.retrofit_gson_factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/*
 * 功能:Retrofit 的 Gson 解析工厂. String 的 null 读成 "" (NullStringToEmptyAdapterFactory);
 * 应答 {code, msg, data} 的 code 不是 200 时抛出 ResultErrorException(msg), 由 ApiSubscriber 交给 onError.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * 业务成功的 code
     */
    private static final int SUCCESS_CODE = 200;

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(adapter);
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String body;
            try {
                // The body is read in full and closed in finally, even if reading fails.
                body = value.string();
            } finally {
                value.close();
            }
            JsonElement json;
            try {
                // Parsing to a tree first lets the envelope be checked before binding to the
                // target type.
                json = JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw new ResultErrorException("应答格式错误", e);
            }
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                JsonElement code = object.get("code");
                // A missing or null code passes as success, and a top-level array is never
                // checked. For example, {"code":500} with no msg fails with "请求失败(500)".
                if (code != null && !code.isJsonNull() && !isSuccess(code)) {
                    JsonElement msg = object.get("msg");
                    throw new ResultErrorException(msg != null && !msg.isJsonNull()
                            ? msg.getAsString() : "请求失败(" + code.getAsString() + ")");
                }
            }
            try {
                return adapter.fromJsonTree(json);
            } catch (JsonParseException | IllegalStateException e) {
                throw new ResultErrorException("应答数据错误", e);
            }
        }

        private static boolean isSuccess(JsonElement code) {
            try {
                // Numeric text counts as well: "200" as a string passes, while "ok" throws and is
                // treated as failure.
                return code.getAsInt() == SUCCESS_CODE;
            } catch (RuntimeException e) {
                return false;
            }
        }
    }
}
