/*
 * Presenter with two calls: user info via post with code 103 and MineBean, and a version check via
 * getA with code 0 and UpdateBean; both send an empty HashMap.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.UpdateBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;

public class MineP extends BaseP {
    public MineP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void getUser() {
        post(view, ApiConfig.SEND_USER, 103, new HashMap<>(), new TypeToken<MineBean>() {
        }.getType());
    }

    public void checkUpdate() {
        getA(view, ApiConfig.SEND_GET_VERSION, 0, new HashMap<>(), new TypeToken<UpdateBean>() {
        }.getType());
    }
}
