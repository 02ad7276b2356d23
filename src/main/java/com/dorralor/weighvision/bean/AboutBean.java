package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * 联系我们 (appConfig/appConfig/contractUs/): an app config entry whose appValue is the text shown.
 */
public class AboutBean implements Serializable {

    private String appValue;

    public String getAppValue() {
        return appValue;
    }
}
