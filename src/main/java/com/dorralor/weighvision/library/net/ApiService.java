package com.dorralor.weighvision.library.net;

import com.dorralor.weighvision.library.net.bean.BaseApiResultData;
import com.dorralor.weighvision.library.net.bean.IotDeviceInfoBean;
import com.dorralor.weighvision.library.net.bean.RingBean;
import com.dorralor.weighvision.library.net.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * @Description: API接口
 */
public interface ApiService {


    /**
     * 登录
     */
    @Multipart
    @POST("iot/client/open/user/account/login")
    Observable<BaseApiResultData<UserInfoBean>> loginByPwd(@PartMap Map<String, RequestBody> objectMap);

    /**
     * 获取关联设备列表
     */
    @GET("iot/client/open/device/subscribed/list")
    Observable<BaseApiResultData<List<IotDeviceInfoBean>>> getDeviceList(@QueryMap Map<String, Object> map);

    /**
     * 呼铃
     */
    @POST("iot/client/open/bell/control")
    Observable<BaseApiResultData<RingBean>> getRing(@QueryMap Map<String, Object> map);

}
