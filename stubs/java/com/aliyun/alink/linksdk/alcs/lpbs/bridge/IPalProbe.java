/*
 * Stand-in for the Aliyun LPBS (local device bridge) probe interface; the SDK is not available
 * here. A probe checks whether a device is reachable through its plugin.
 */
package com.aliyun.alink.linksdk.alcs.lpbs.bridge;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalProbeListener;

public interface IPalProbe {
    void probeDevice(PalDeviceInfo deviceInfo, PalProbeListener listener);
}
