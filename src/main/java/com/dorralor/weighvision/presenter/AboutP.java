/*
 * Presenter that issues two requests through BaseP's inherited getA, each with the view, an
 * ApiConfig endpoint, integer code 0, a parameter map and a TypeToken naming the bean to parse
 * into.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.AboutBean;
import com.dorralor.weighvision.bean.AgreementBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class AboutP extends BaseP {
    public AboutP(BaseV view, Activity activity) {
        super(view, activity);
    }


    public void sendOpinion(Map map) {
        getA(view, ApiConfig.SEND_ABOUT, 0, map, new TypeToken<AgreementBean>() {
        }.getType());
    }

    public void sendConnect() {
        // Sends an empty map as the parameters.
        getA(view, ApiConfig.SEND_CONNECT, 0, new HashMap<>(), new TypeToken<AboutBean>() {
        }.getType());
    }

}
