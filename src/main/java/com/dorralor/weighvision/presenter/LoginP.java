/*
 * Presenter for login and account calls, each forwarding the view, an ApiConfig endpoint, an
 * integer code, parameters and a target type to one of BaseP's helpers. Which helper is used
 * differs per call: the code request and registration use postA, driver login uses postC, and the
 * rest use post.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.LoginDriverBean;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.UserBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class LoginP extends BaseP {
    public LoginP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void getCode(Map map) {
        // The anonymous TypeToken subclass captures the generic type, so getType() yields the Type
        // to parse into; here it is plain String.
        postA(view, ApiConfig.SEND_CODE, 0, map, new TypeToken<String>() {
        }.getType());
    }

    public void sendRegister(Map map) {
        postA(view, ApiConfig.SEND_Register, 108, map, new TypeToken<String>() {
        }.getType());
    }

    public void EditPhone(Map map) {
        post(view, ApiConfig.SEND_MODIFY_PHONE, 1, map, new TypeToken<String>() {
        }.getType());
    }

    public void sendModify(Map map) {
        post(view, ApiConfig.SEND_LOGIN_PWD, 1, map, new TypeToken<UserBean>() {
        }.getType());
    }

    public void getUser() {
        post(view, ApiConfig.SEND_USER, 0, new HashMap<>(), new TypeToken<MineBean>() {
        }.getType());
    }

    public void sendLoginDriver(Map map) {
        postC(view, ApiConfig.SEND_LOGIN_DRIVER, 1, map, new TypeToken<LoginDriverBean>() {
        }.getType());
    }
}
