/*
 * Stand-in for the Aliyun LPBS device description (the SDK is not available here): the device's
 * MAC address and id.
 */
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalDeviceInfo {
    public String mac;
    public String deviceId;

    @Override
    public String toString() {
        return "PalDeviceInfo{mac=" + mac + ", deviceId=" + deviceId + "}";
    }
}
