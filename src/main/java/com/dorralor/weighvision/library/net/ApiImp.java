/*
 * Builds a Retrofit client for one backend and issues three calls through it: password login, the
 * subscribed-device list and bell control. Every request passes through OkHttp interceptors that
 * log it, attach client_id and access_token headers (reloading the token from MMKV when it is
 * empty), and rewrite the response caching headers. Each public call turns its input into a
 * parameter map, gets an Observable from ApiService and hands it to baseObservableSetting, which
 * runs it on the IO scheduler and delivers the result to the callback on the Android main thread.
 * Callers normally use the lazily created shared instance bound to APPBASEBUSINESSURL.
 */
package com.dorralor.weighvision.library.net;

import android.os.Build;
import android.text.TextUtils;

import com.dorralor.weighvision.library.BuildConfig;
import com.dorralor.weighvision.library.live.RSSdkManage;
import com.dorralor.weighvision.library.net.bean.BaseApiResultData;
import com.dorralor.weighvision.library.net.bean.GetUserDeviceListRequest;
import com.dorralor.weighvision.library.net.bean.IotDeviceInfoBean;
import com.dorralor.weighvision.library.net.bean.LoginRequestBean;
import com.dorralor.weighvision.library.net.bean.RingBean;
import com.dorralor.weighvision.library.net.bean.UserInfoBean;
import com.dorralor.weighvision.library.net.retrofit_gson_factory.CustomGsonConverterFactory;
import com.dorralor.weighvision.library.util.LogUtil;
import com.dorralor.weighvision.library.util.MMKVUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * @Description: API接口
 */
public class ApiImp {

    public static boolean IS_PRODUCTION_ENVIRONMENT = BuildConfig.DEBUG;

    /**
     * 业务子后台host
     */
    public static String APPBASEBUSINESSURL =  "https://iot.vendor.example:8088";

    /**
     * Shared instance made on the first getInstanceByBusiness call; volatile so the double-checked
     * locking there never hands another thread a partly built object. It captures
     * APPBASEBUSINESSURL at that moment, so later changes to that field do not reach it.
     */
    private static volatile ApiImp apiImpBusiness = null;
    private ApiService apiService;
    private ApiService apiServiceBusiness;


    public static ApiImp getInstanceByBusiness() {
        if (apiImpBusiness == null) {
            synchronized (ApiImp.class) {
                if (apiImpBusiness == null) {
                    apiImpBusiness = new ApiImp(APPBASEBUSINESSURL);
                }
            }
        }
        return apiImpBusiness;
    }


    /**
     * Each instance builds its own OkHttpClient, and only apiServiceBusiness is assigned here, so
     * every request method depends on this constructor having run with a usable base url.
     */
    public ApiImp(String url) {
        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.e("RSManage-Net", "RsLog = " + message);
            }
        });

        // 请求体含有密码，只在调试时记录
        mHttpLoggingInterceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.HEADERS);
        // Application interceptors run in the order added, so the logging interceptor sees a
        // request before getRequestHeadInterceptor sets client_id and access_token on it; the
        // network interceptor runs last, next to the wire, and its rewritten response travels back
        // up through the others.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(com.zhy.http.okhttp.config.ServerSetting.INTERCEPTOR)
                .addNetworkInterceptor(getNetWorkInterceptor())
                .addInterceptor(mHttpLoggingInterceptor)
                .addInterceptor(getRequestHeadInterceptor())
                .build();

        apiServiceBusiness = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(url)
                .build()
                .create(ApiService.class);

    }

    private Interceptor getRequestHeadInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                //token为空的时候读取保存在MMKV的token
                if (TextUtils.isEmpty(RSSdkManage.getInitialize().getToken())) {
                    RSSdkManage.getInitialize().setToken(MMKVUtil.getInstance().getString("Token_KEY",""));
                }

                // header() replaces any existing value with the same name, so a caller-set
                // access_token is overwritten rather than duplicated.
                Request compressedRequest = originalRequest.newBuilder()
                        .header("client_id", "YOUR_CLIENT_ID")
                        .header("access_token", RSSdkManage.getInitialize().getToken())
                        .build();
                return chain.proceed(compressedRequest);
            }
        };
    }

    private Interceptor getNetWorkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                int timeSeconds = 0;
                return response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + timeSeconds)//设置缓存时间
                        .removeHeader("Pragma")
                        .build();
            }
        };
    }

    /**
     * 配置Rx观察者，并发起网络请求
     *
     * @param observable
     * @param iApiSubscriberCallBack
     */
    private void baseObservableSetting(Observable observable, IApiSubscriberCallBack iApiSubscriberCallBack) {
        // The raw Observable is subscribed right away, so the request starts here; ApiSubscriber
        // wraps the callback, which therefore runs on the main thread.
        observable.subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程
                .subscribe(new ApiSubscriber(iApiSubscriberCallBack));
    }

    /**
     * Each value becomes a text part through toString, and null becomes an empty string; for
     * example {"start": 0, "name": null} yields parts "0" and "".
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, Object> jsonMap) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : jsonMap.keySet()) {
            requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), jsonMap.get(key) == null ? "" : jsonMap.get(key).toString()));
        }
        return requestBodyMap;
    }


    /**
     * 用户登录
     */
    public void loginByPwd(LoginRequestBean body, IApiSubscriberCallBack<BaseApiResultData<UserInfoBean>> iApiSubscriberCallBack) {
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("username",body.getUsername());
        objectMap.put("password",body.getPassword());
        // For a device on API level 33 this sends "Android33".
        objectMap.put("login_device","Android"+ Build.VERSION.SDK_INT);
        Observable observable = apiServiceBusiness.loginByPwd(generateRequestBody(objectMap));
        baseObservableSetting(observable, iApiSubscriberCallBack);

    }

    /**
     * 查询关联设备列表
     */
    public void getDeviceLis(GetUserDeviceListRequest body, IApiSubscriberCallBack<BaseApiResultData<List<IotDeviceInfoBean>>> iApiSubscriberCallBack) {
        Map<String,Object> objectMap = new HashMap<>();
        // These values go to @QueryMap as query parameters rather than multipart parts, so
        // generateRequestBody is not used for this call.
        objectMap.put("user_device_id",body.getMqttDeviceId());
        objectMap.put("start",body.getStart());
        objectMap.put("limit",body.getLimit());
        Observable observable = apiServiceBusiness.getDeviceList(objectMap);
        baseObservableSetting(observable, iApiSubscriberCallBack);

    }


    /**
     * 呼铃
     */
    public void getRing(String body, IApiSubscriberCallBack<BaseApiResultData<RingBean>> iApiSubscriberCallBack) {
        Map<String,Object> objectMap = new HashMap<>();
        // The status sent is always 1, and both values travel as query parameters on a POST with
        // no body.
        objectMap.put("deviceId",body);
        objectMap.put("status",1);

        Observable observable = apiServiceBusiness.getRing(objectMap);
        baseObservableSetting(observable, iApiSubscriberCallBack);

    }

    /**
     * Trust all hosts, not check peer
     */
     static class EmptyHostNameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
