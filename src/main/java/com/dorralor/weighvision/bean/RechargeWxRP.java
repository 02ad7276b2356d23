/*
 * Carries the six fields of a WeChat Pay app order that goPay returns; all are text with getters
 * only, filled from the reply JSON.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 微信支付下单参数 (goPay reply for payType 1).
 */
public class RechargeWxRP implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        // Kept as a String though it holds a time, so it is handed on exactly as received.
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
