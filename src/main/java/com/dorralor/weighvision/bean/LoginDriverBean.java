package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 司机登录结果 (phone/login): the driver's id and name, shown on the driver's mine tab.
 * BaseP.postC keeps the token from the envelope.
 */
public class LoginDriverBean implements Serializable {

    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
