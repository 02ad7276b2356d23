/*
 * The four public entry points only pick the token header and the verb. post turns the params into
 * a Gson JSON body and get turns them into query parameters. Both hand a request builder to send,
 * which adds the saved token and enqueues the call on one client that is built on first use.
 * Replies, HTTP errors, network failures and requests that cannot be built all reach the
 * StringCallback by a post to the main-thread Handler.
 */
package com.dorralor.weighvision.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.ServerSetting;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Direct HTTP calls whose reply the caller parses itself. The plain calls go to the jeecg-boot
 * API with the saved token in X-Access-Token; the D calls go to the prod-api with it in
 * Authorization (as ApiService / ApiServiceD do). Posts send the params as a JSON body, gets put
 * them in the query. The callback runs on the main thread; an HTTP error status goes to onError.
 */
public class PostTools {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String HEADER_JEECG = "X-Access-Token";
    private static final String HEADER_PROD = "Authorization";

    /**
     * Built on the first request by client() and reused after that, so every entry point shares
     * its connection pool and timeouts.
     */
    private static OkHttpClient client;
    /**
     * Bound to the main looper, so callbacks run there whichever OkHttp thread finished the call.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postData(String url, Context context, Map params, StringCallback callback) {
        post(url, HEADER_JEECG, context, params, callback);
    }

    public static void postDataD(String url, Context context, Map params, StringCallback callback) {
        post(url, HEADER_PROD, context, params, callback);
    }

    public static void getData(String url, Context context, Map params, StringCallback callback) {
        get(url, HEADER_JEECG, context, params, callback);
    }

    public static void getDataD(String url, Context context, Map params, StringCallback callback) {
        get(url, HEADER_PROD, context, params, callback);
    }

    private static void post(String url, String tokenHeader, Context context, Map params, StringCallback callback) {
        // A null map is sent as {}, not as the literal null that Gson would write for it.
        String json = new Gson().toJson(params == null ? new HashMap<>() : params);
        Request.Builder builder;
        try {
            // Request.Builder.url throws IllegalArgumentException for a string that is not an http
            // or https URL and NullPointerException for null. Catching them turns a bad URL into
            // onError with a null Call instead of a throw on the caller's thread.
            builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        } catch (IllegalArgumentException | NullPointerException e) {
            deliverError(callback, null, e);
            return;
        }
        send(builder, tokenHeader, context, callback);
    }

    private static void get(String url, String tokenHeader, Context context, Map params, StringCallback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // HttpUrl.parse returns null rather than throwing, so a bad URL is checked here and
        // reported the same way as in post.
        if (httpUrl == null) {
            deliverError(callback, null, new IllegalArgumentException("invalid url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // A missing value (e.g. an org code not loaded yet) is left out of the query.
                if (e.getKey() != null && e.getValue() != null) {
                    // Keys and values go through String.valueOf, so a number 12 becomes "12", and
                    // addQueryParameter percent-encodes them.
                    urlBuilder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        send(new Request.Builder().url(urlBuilder.build()).get(), tokenHeader, context, callback);
    }

    private static void send(Request.Builder builder, String tokenHeader, Context context, final StringCallback callback) {
        // With no context, or no token saved, the header is left off rather than sent empty.
        String token = context == null ? "" : PreferenceUtils.getPrefString(context, PreferenceKey.token);
        if (token != null && !token.isEmpty()) {
            builder.header(tokenHeader, token);
        }
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read whole on OkHttp's thread before posting, because finally
                    // closes the response before the main thread runs the callback.
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        mainHandler.post(() -> callback.onResponse(body, 0));
                    } else {
                        // For example, a 401 reply reaches onError as "HTTP 401 …" and its body is
                        // dropped.
                        deliverError(callback, call, new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } catch (IOException e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
        mainHandler.post(() -> callback.onError(call, e, 0));
    }

    /**
     * Synchronized so that two first calls from different threads cannot each build a client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            // ServerSetting.INTERCEPTOR sends each request to the server named in the
            // weighvision.server property when that property is set.
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
        return client;
    }
}
