/*
 * Builds the Retrofit services BaseP calls: ApiService (jeecg-boot API, token in X-Access-Token)
 * and ApiServiceD (prod-api, token in Authorization). Both share one OkHttp client and one
 * Retrofit; every BaseP call passes an absolute @Url, so the base URL only serves the few calls
 * that pass a relative path.
 */
package com.zhy.http.okhttp.httputils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.ServerSetting;
import com.zhy.http.okhttp.httputils.api.ApiService;
import com.zhy.http.okhttp.httputils.api.ApiServiceD;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkRequest {
    private static volatile NetWorkRequest instance;

    /** Null until init. */
    public ApiService apiService;
    public ApiServiceD apiServiceD;

    private NetWorkRequest() {
    }

    public static NetWorkRequest getInstance() {
        if (instance == null) {
            synchronized (NetWorkRequest.class) {
                if (instance == null) {
                    instance = new NetWorkRequest();
                }
            }
        }
        return instance;
    }

    /**
     * @param baseUrl callers pass ""; Retrofit refuses an empty base, so ApiConfig.BASE_URL is
     *                used then.
     */
    public synchronized void init(Context context, String baseUrl) {
        String base = baseUrl == null || baseUrl.isEmpty() ? ApiConfig.BASE_URL : baseUrl;

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(ServerSetting.INTERCEPTOR)
                .build();

        // BaseRP.result is an Object that BaseP writes back to JSON and parses again: keeping
        // numbers as written stops ids like 12 coming back as "12.0" or long ids losing digits.
        Gson gson = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                .create();

        // Callers show toasts and dialogs from the callbacks, so they always run on the main
        // thread (Retrofit only does that by itself on a real device).
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(mainHandler::post)
                .build();

        apiService = retrofit.create(ApiService.class);
        apiServiceD = retrofit.create(ApiServiceD.class);
    }
}
