/*
 * Carries the login result the server returns for a user: tokens, profile and contact fields,
 * third-party ids, and the credentials and host for an MQTT connection, held partly in the nested
 * MQTTBean. Most of the class is plain getters and setters over those fields. Unlike its
 * BaseResponse parent, toString is written out by hand and prints a fixed list of fields rather
 * than the whole object, so a field added to the class appears there only if it is also added to
 * that list.
 */
package com.dorralor.weighvision.library.net.bean;

/**
 * 功能：用户登录返回的信息
 */
public class UserInfoBean extends BaseResponse {
    /**
     * token
     */
    private String token;
    /**
     * 获取Token时需要使用
     */
    private String refresh_token;
    /**
     * 用户id(微信登录的才有)
     */
    private String authCode;

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;//用户登录方式 1-邮箱 2-手机号 3-苹果登录
    /**
     * 用户id
     */
    private String userUuid;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 微信名
     */
    private String wechatUser;
    /**
     * 微信Id
     */
    private String wechatId;
    /**
     * 用户状态:-1表示微信绑定的手机号未经应用服务器的用户教研,中间状态，手机端不应依赖于此状态。
     * 0:停用;
     * 1:正常;
     * 2:新增用户，未确认
     * 3:第一次进入应用，不需要登录，需要用户修改昵称,快速注册带回第三方数据
     */
    private String status;
    /**
     * 微信头像
     */
    private String wechatPhoto;
    /**
     * 登录时间
     */
    private long loginTime;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * ip
     */
    private String ip;
    /**
     * 设备id
     */
    private String deviceId;

    /**
     * May be null; toString guards for that case, but getMqttUser hands back whatever is stored,
     * null included.
     */
    private MQTTBean mqttUser;

    /**
     * The initializer gives a fixed host, so an instance built through the constructor has a
     * non-null host until setMqttHost replaces it.
     */
    private String mqttHost = "mqtt.broker.example";

    /**
     * Masked in toString like the tokens; this class stores it exactly as set, with no
     * transformation.
     */
    private String loginPwd;//APP端记录用户名和密码的保存

    /**
     * 设置密码 1：设置密码 0：未设置密码
     */
    private int setPwd;

    public String getAliYun_userId() {
        return aliYun_userId;
    }

    public void setAliYun_userId(String aliYun_userId) {
        this.aliYun_userId = aliYun_userId;
    }

    public String getAliYun_identityId() {
        return aliYun_identityId;
    }

    public void setAliYun_identityId(String aliYun_identityId) {
        this.aliYun_identityId = aliYun_identityId;
    }

    private String aliYun_userId;//阿里云用户id
    private String aliYun_identityId;//阿里云identityId

    public MQTTBean getMqttUser() {
        return mqttUser;
    }

    public void setMqttUser(MQTTBean mqttUser) {
        this.mqttUser = mqttUser;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWechatUser() {
        return wechatUser;
    }

    public void setWechatUser(String wechatUser) {
        this.wechatUser = wechatUser;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * The status codes are held as a String, so callers compare text such as "1", not ints.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWechatPhoto() {
        return wechatPhoto;
    }

    public void setWechatPhoto(String wechatPhoto) {
        this.wechatPhoto = wechatPhoto;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Separate from MQTTBean's own deviceId; nothing in this class keeps the two in step.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public String getMqttHost() {
        return mqttHost;
    }

    public void setMqttHost(String mqttHost) {
        this.mqttHost = mqttHost;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public int getSetPwd() {
        return setPwd;
    }

    public void setSetPwd(int setPwd) {
        this.setPwd = setPwd;
    }

    /**
     * Nested MQTT login credentials. It inherits BaseResponse's GsonUtil toString, and
     * UserInfoBean.toString prints only its mqttUserId rather than that whole rendering.
     */
    public static class MQTTBean extends BaseResponse {
        private String mqttUserId;
        private String mqttUserPwd;
        private String deviceId;

        public String getMqttUserId() {
            return mqttUserId;
        }

        public void setMqttUserId(String mqttUserId) {
            this.mqttUserId = mqttUserId;
        }

        public String getMqttUserPwd() {
            return mqttUserPwd;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setMqttUserPwd(String mqttUserPwd) {
            this.mqttUserPwd = mqttUserPwd;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

    }

    /**
     * Null string fields print as 'null' in quotes, and a null mqttUser prints mqttUserId='null'.
     * Fields other than the masked ones, such as phone, ip and wechatPhoto, print in full, and
     * loginTime prints as the raw long.
     */
    @Override
    public String toString() {
        // The tokens and passwords are masked, and of the nested mqttUser only its id is printed,
        // so the text can go to a log.
        return "UserInfoBean{" +
                "token='***'" +
                ", refresh_token='***'" +
                ", authCode='" + authCode + '\'' +
                ", userUuid='" + userUuid + '\'' +
                ", userName='" + userName + '\'' +
                ", wechatUser='" + wechatUser + '\'' +
                ", wechatId='" + wechatId + '\'' +
                ", status='" + status + '\'' +
                ", wechatPhoto='" + wechatPhoto + '\'' +
                ", loginTime=" + loginTime +
                ", phone='" + phone + '\'' +
                ", ip='" + ip + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", mqttUserId='" + (mqttUser == null ? null : mqttUser.getMqttUserId()) + '\'' +
                ", mqttHost='" + mqttHost + '\'' +
                ", setPwd=" + setPwd +
                ", type=" + type +
                ", aliYun_userId='" + aliYun_userId + '\'' +
                ", aliYun_identityId='" + aliYun_identityId + '\'' +
                ", loginPwd='***'" +
                '}';
    }
}
