/*
 * Presenter that reads the unit setting with getA (code 0, empty map) and changes it with post
 * (code 1), both parsing into UnitBean; MainP calls the same two endpoints with codes 101 and 112.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.UnitBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class UnitP extends BaseP {
    public UnitP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void getUnit() {
        getA(view, ApiConfig.SEND_UNIT, 0, new HashMap<>(), new TypeToken<UnitBean>() {
        }.getType());
    }

    public void setUnit(Map map) {
        post(view, ApiConfig.SEND_EDIT_UNIT, 1, map, new TypeToken<UnitBean>() {
        }.getType());
    }
}
