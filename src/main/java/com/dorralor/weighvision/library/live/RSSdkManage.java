/*
 * Single holder of the app Context and the login token for the IoT SDK. initial must run first: it
 * stores the Application, sets the SDK log level and starts MMKV, which setToken then writes to.
 * LoginAuth relays the SDK's auth-code login result to a LoginCallBack.
 */
package com.dorralor.weighvision.library.live;

import android.app.Application;
import android.content.Context;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.dorralor.weighvision.library.live.callBack.LoginCallBack;
import com.dorralor.weighvision.library.util.MMKVUtil;
import com.tencent.mmkv.MMKV;

/**
 * @Description: 阿里云 IoT / LinkVisual SDK 管理（单例）
 */
public class RSSdkManage {

    /**
     * Created eagerly at class load, so getInitialize never returns null.
     */
    private static final RSSdkManage instance = new RSSdkManage();

    private Context context;
    /**
     * Held in memory only; nothing here reads it back from MMKV, so in a new process getToken is
     * null until setToken runs.
     */
    private String token;

    private RSSdkManage() {
    }

    public static RSSdkManage getInitialize() {
        return instance;
    }

    /**
     * 初始化 SDK 和 MMKV，需在同意隐私协议后、使用 MMKVUtil 之前调用
     *
     * @param debug 是否打印 SDK 调试日志
     */
    public static void initial(Application application, boolean debug) {
        // A static method that writes the singleton's field, so it needs no prior getInitialize
        // call.
        instance.context = application;
        // With debug false, only error-level SDK logs are kept.
        ALog.setLevel(debug ? ALog.LEVEL_DEBUG : ALog.LEVEL_ERROR);
        MMKV.initialize(application);
    }

    /**
     * @return initial 传入的 Application；未初始化时为正在运行的 Application
     */
    public Context getContext() {
        return context != null ? context : AApplication.getInstance();
    }

    public String getToken() {
        return token;
    }

    /**
     * 设置 token，并保存到 MMKV
     */
    public void setToken(String token) {
        this.token = token;
        MMKVUtil.getInstance().putString(MMKVUtil.Token_KEY, token);
    }

    /**
     * 用 authCode 登录阿里云账号
     */
    public void LoginAuth(String authCode, final LoginCallBack callBack) {
        LoginBusiness.authCodeLogin(authCode, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                if (callBack != null) {
                    callBack.onLoginSuccess();
                }
            }

            @Override
            public void onLoginFailed(int code, String error) {
                if (callBack != null) {
                    callBack.onLoginFailed(code, error);
                }
            }
        });
    }
}
