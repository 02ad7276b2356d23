/*
 * Stand-in for the Aliyun Breeze BLE delegate, which is not available here. This build keeps no
 * Breeze BLE links, so every device reads as disconnected.
 */
package com.aliyun.iot.breeze.mix;

import android.bluetooth.BluetoothProfile;

public class MixBleDelegate {
    private static final MixBleDelegate INSTANCE = new MixBleDelegate();

    private MixBleDelegate() {
    }

    public static MixBleDelegate getInstance() {
        return INSTANCE;
    }

    /**
     * @param macOrDeviceId the device's MAC address or id
     * @return a BluetoothProfile connection state
     */
    public int getDeviceState(String macOrDeviceId) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
