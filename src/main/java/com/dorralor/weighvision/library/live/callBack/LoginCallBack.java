/*
 * Reports the result of LoginAuth: success, or failure with the SDK's code and message.
 */
package com.dorralor.weighvision.library.live.callBack;

/**
 * @Description: 阿里云账号登录结果回调
 */
public interface LoginCallBack {

    void onLoginSuccess();

    void onLoginFailed(int code, String msg);
}
