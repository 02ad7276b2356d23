/*
 * Stand-in for the LinkVisual media SDK's intercom listener (Aliyun; the SDK is not available
 * here). Called on the main thread.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom.listener;

import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;

public interface ILiveIntercomListener {
    void onTalkReady();

    void onRecorderStart();

    void onRecorderEnd();

    void onError(LVLiveIntercomError error);
}
