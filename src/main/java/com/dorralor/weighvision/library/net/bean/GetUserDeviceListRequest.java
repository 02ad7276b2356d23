/*
 * A one-page query for the devices linked to a user's MQTT device id; plain getters and setters
 * with no checks.
 */
package com.dorralor.weighvision.library.net.bean;

/**
 * 功能：查询用户关联设备列表的请求 (分页)
 */
public class GetUserDeviceListRequest extends BaseRequest {
    /**
     * 用户的 MQTT 设备 id (UserInfoBean.mqttUser.deviceId)
     */
    private String mqttDeviceId;
    /**
     * Ints left unset default to 0, and nothing here validates start or limit.
     */
    private int start;
    private int limit;

    public String getMqttDeviceId() {
        return mqttDeviceId;
    }

    public void setMqttDeviceId(String mqttDeviceId) {
        this.mqttDeviceId = mqttDeviceId;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
