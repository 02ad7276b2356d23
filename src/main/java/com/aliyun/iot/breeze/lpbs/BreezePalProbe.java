/*
 * Answers an LPBS probe for a BLE device by asking MixBleDelegate for its connection state. The
 * result starts as a failure with code 2 and becomes success with code 0 only when the link is
 * connected, connecting or disconnecting. With a non-null listener, onComplete is called exactly
 * once on either path; with a null listener nothing is reported.
 */
package com.aliyun.iot.breeze.lpbs;

import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalProbe;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalProbeListener;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.mix.MixBleDelegate;

public class BreezePalProbe implements IPalProbe {
    private static final String TAG = "[lpbs_breeze]" + BreezePalProbe.class.getSimpleName();

    @Override
    public void probeDevice(PalDeviceInfo deviceInfo, PalProbeListener palProbeListener) {
        ALog.d(TAG, "probeDevice deviceInfo:" + deviceInfo + " listener:" + palProbeListener);

        if (null == palProbeListener) {
            ALog.d(TAG, "probeDevice listener empty");
            return;
        }

        PalProbeResult palProbeResult = new PalProbeResult(2, "com.aliyun.iot.breeze.lpbs");

        if (null != MixBleDelegate.getInstance()) {
            int bleConnState;
            // The MAC is the lookup key, and the deviceId is used only when the MAC is empty.
            if (TextUtils.isEmpty(deviceInfo.mac)) {
                bleConnState = MixBleDelegate.getInstance().getDeviceState(deviceInfo.deviceId);
            } else {
                bleConnState = MixBleDelegate.getInstance().getDeviceState(deviceInfo.mac);
            }

            // Any of these three states counts as reachable; disconnected or other states keep the
            // failure result built above.
            if (bleConnState == BluetoothProfile.STATE_CONNECTED || bleConnState == BluetoothProfile.STATE_CONNECTING
                    || bleConnState == BluetoothProfile.STATE_DISCONNECTING) {

                palProbeResult.probeResult = 0;
                palProbeResult.probePluginId = "com.aliyun.iot.breeze.lpbs";
                palProbeListener.onComplete(deviceInfo, palProbeResult);
                return;
            }
        }

        // 默认值为探测失败
        palProbeListener.onComplete(deviceInfo, palProbeResult);
    }
}
