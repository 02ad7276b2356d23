/*
 * Declares Retrofit endpoints whose target address is passed per call through @Url, each returning
 * an unexecuted Call that decodes into BaseRP. Methods that take a token send it as an
 * X-Access-Token header.
 */
package com.zhy.http.okhttp.httputils.api;

import com.zhy.http.okhttp.bean.BaseRP;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The fixed JSON header sets the media type that is sent, whatever type the RequestBody itself
     * carries.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<BaseRP> basePost(@Header("X-Access-Token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Query map values are appended as URL parameters in their string form, and Retrofit rejects
     * null values in the map.
     */
    @GET
    Call<BaseRP> baseGet(@Header("X-Access-Token") String token, @Url String url, @QueryMap Map<String, Object> params);

    @DELETE
    Call<BaseRP> deleteById(@Header("X-Access-Token") String token, @Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<BaseRP> executePost(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Call<BaseRP> executeGet(@Url String url, @QueryMap Map<String, Object> params);

    @POST
    Call<BaseRP> uploadFiles(@Url String url, @Body RequestBody requestBody);

    @POST
    Call<BaseRP> uploadFileWithRequestBody(@Url String url, @Body MultipartBody multipartBody);

    @POST
    Call<BaseRP> uploadFilRequestBody(@Header("X-Access-Token") String token, @Url String url, @Body MultipartBody multipartBody);


}
