/*
 * Stand-in for the Aliyun LPBS probe result (the SDK is not available here): 0 means the device
 * was found, and the id of the plugin that probed it.
 */
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalProbeResult {
    public int probeResult;
    public String probePluginId;

    public PalProbeResult(int probeResult, String probePluginId) {
        this.probeResult = probeResult;
        this.probePluginId = probePluginId;
    }
}
