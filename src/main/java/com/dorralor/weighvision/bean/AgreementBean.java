package com.dorralor.weighvision.bean;

import java.io.Serializable;

/**
 * App 配置项 (appConfig/appConfig/queryById/), e.g. the privacy policy HTML.
 */
public class AgreementBean implements Serializable {

    private String appValue;

    public String getAppValue() {
        return appValue;
    }
}
