/*
 * Username, password and device label for password login, set by the caller before sending.
 */
package com.dorralor.weighvision.library.net.bean;

/**
 * 功能：账号密码登录请求
 */
public class LoginRequestBean extends BaseRequest {
    private String username;
    private String password;
    /**
     * 登录设备, e.g. "品牌 型号"
     */
    private String login_device;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Setter only. The snake-case field name stays as the key when a serializer maps by field
     * name, as Gson does by default.
     */
    public void setLogin_device(String login_device) {
        this.login_device = login_device;
    }
}
