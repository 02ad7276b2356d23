/*
 * Declares the same style of Retrofit endpoints, each addressed by a per-call @Url and decoded
 * into BaseRP. Methods that take a token send it in the Authorization header.
 */
package com.zhy.http.okhttp.httputils.api;

import com.zhy.http.okhttp.bean.BaseRP;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiServiceD {
    @Headers("Content-Type: application/json")
    @POST
    Call<BaseRP> basePost(@Header("Authorization") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Call<BaseRP> baseGet(@Header("Authorization") String token, @Url String url, @QueryMap Map<String, Object> params);

    /**
     * Each map entry is sent as a URL-encoded form field in the request body rather than in the
     * URL.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<BaseRP> executePost(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Call<BaseRP> executeGet(@Url String url, @QueryMap Map<String, Object> params);

    @POST
    Call<BaseRP> uploadFiles(@Url String url, @Body RequestBody requestBody);

    @POST
    Call<BaseRP> uploadFileWithRequestBody(@Url String url, @Body MultipartBody body);

    /**
     * Unlike uploadFileWithRequestBody, this one adds the Authorization token to the multipart
     * upload.
     */
    @POST
    Call<BaseRP> uploadFilRequestBody(@Header("Authorization") String token, @Url String url, @Body MultipartBody body);
}
