/*
 * Presenter for home-screen requests, each passing the view, an ApiConfig endpoint, an integer
 * code, a parameter map and a TypeToken target type to an inherited BaseP helper. Several methods
 * hit the same endpoint with the same type, so that integer is the only argument telling those
 * calls apart.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.bean.HomeBeanDriver;
import com.dorralor.weighvision.bean.HomeIdBean;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.UnitBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class MainP extends BaseP {
    public MainP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void getHome(Map map) {
        // getHome, getHomeCarFragment, getHomeRefresh and searchHome all call SEND_HOME with
        // HomeBean; their codes are 0, 111, 107 and 1.
        getA(view, ApiConfig.SEND_HOME, 0, map, new TypeToken<HomeBean>() {
        }.getType());
    }

    public void getHomeCarFragment(Map map) {
        getA(view, ApiConfig.SEND_HOME, 111, map, new TypeToken<HomeBean>() {
        }.getType());
    }

    public void getHomeRefresh(Map map) {
        getA(view, ApiConfig.SEND_HOME, 107, map, new TypeToken<HomeBean>() {
        }.getType());
    }

    public void getHomeId(Map map) {
        getA(view, ApiConfig.SEND_HOME_ID, 0, map, new TypeToken<HomeIdBean>() {
        }.getType());
    }

    public void searchHome(Map map) {
        getA(view, ApiConfig.SEND_HOME, 1, map, new TypeToken<HomeBean>() {
        }.getType());
    }

    public void getHomeDriver(Map map) {
        // The driver variants use getB and postB rather than the getA and postA used elsewhere in
        // this class.
        getB(view, ApiConfig.SEND_HOME_DRIVER, 0, map, new TypeToken<HomeBeanDriver>() {
        }.getType());
    }

    public void getScanDriver(Map map) {
        postB(view, ApiConfig.SEND_SCAN_DRIVER, 1, map, new TypeToken<HomeBean>() {
        }.getType());
    }

    public void getGuoBang(Map map) {
        postA(view, ApiConfig.SEND_GUO_BANG, 1, map, new TypeToken<HomeBean>() {
        }.getType());
    }

    public void printById(Map map) {
        getA(view, ApiConfig.SEND_PrintById, 100, map, new TypeToken<HomeIdBean>() {
        }.getType());
    }

    public void getUnit() {
        getA(view, ApiConfig.SEND_UNIT, 101, new HashMap<>(), new TypeToken<UnitBean>() {
        }.getType());
    }

    public void getDeviceList() {
        // The device list result is typed as a raw String, not a bean.
        getA(view, ApiConfig.SEND_deviceList, 106, new HashMap<>(), new TypeToken<String>() {
        }.getType());
    }

    public void mergeRecord(Map map) {
        post(view, ApiConfig.SEND_MERGE_RECORD, 108, map, new TypeToken<String>() {
        }.getType());
    }

    public void getUser() {
        // Same endpoint and type as LoginP.getUser, but with code 109 instead of 0.
        post(view, ApiConfig.SEND_USER, 109, new HashMap<>(), new TypeToken<MineBean>() {
        }.getType());
    }

    public void changeMode(Map map) {
        // Uses SEND_EDIT_UNIT and UnitBean like UnitP.setUnit, here with code 112.
        post(view, ApiConfig.SEND_EDIT_UNIT, 112, map, new TypeToken<UnitBean>() {
        }.getType());
    }

}
