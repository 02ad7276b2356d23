/*
 * Presenter that requests a score list through getA with code 1 and ScoreListBean, and user info
 * through post with code 0 and MineBean using an empty map.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.ScoreListBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class ScoreP extends BaseP {
    public ScoreP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void getScoreDetail(Map map) {
        getA(view, ApiConfig.SEND_SOCRE_LIST, 1, map, new TypeToken<ScoreListBean>() {
        }.getType());
    }

    public void getUser() {
        // Code 0 here matches LoginP.getUser, while MainP and MineP use 109 and 103 for the same
        // endpoint.
        post(view, ApiConfig.SEND_USER, 0, new HashMap<>(), new TypeToken<MineBean>() {
        }.getType());
    }

}
