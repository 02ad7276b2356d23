/*
 * Presenter with two calls: getRecharge fetches RechargeBean through getA with code 0 and an empty
 * map, and sendRecharge posts the caller's map with code 1 and a String target type.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.RechargeBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class RechargeP extends BaseP {

    public RechargeP(BaseV view, Activity activity) {
        super(view, activity);
    }


    public void getRecharge() {
        getA(view, ApiConfig.SEND_RECHARGE_CONFIG, 0, new HashMap<>(), new TypeToken<RechargeBean>() {
        }.getType());
    }

    public void sendRecharge(Map map) {
        post(view, ApiConfig.SEND_RECHARGE, 1, map, new TypeToken<String>() {
        }.getType());
    }
}
