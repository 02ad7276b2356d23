package com.dorralor.weighvision.bean;

/**
 * 联系我们 (appConfig/appConfig/contractUs/): the same app config entry as AgreementBean, whose
 * appValue is the text shown.
 */
public class AboutBean extends AgreementBean {
}
