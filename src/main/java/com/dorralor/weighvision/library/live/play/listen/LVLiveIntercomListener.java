/*
 * Intercom callbacks with logging defaults, so an implementer overrides only the events it needs.
 * LivePlayer.wrap forwards the SDK's four events here.
 */
package com.dorralor.weighvision.library.live.play.listen;

import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.dorralor.weighvision.library.util.LogUtil;

/**
 * @Description: 对讲回调，默认只打日志，调用方可按需重写
 */
public interface LVLiveIntercomListener {

    /** 对讲已建立 */
    default void onTalkReady() {
        LogUtil.d("LiveIntercom", "onTalkReady");
    }

    /** 开始录音 */
    default void onRecorderStart() {
        LogUtil.d("LiveIntercom", "onRecorderStart");
    }

    /** 录音结束，对讲已停止 */
    default void onRecorderEnd() {
        LogUtil.d("LiveIntercom", "onRecorderEnd");
    }

    /**
     * The only default here that logs at error level.
     */
    default void onError(LVLiveIntercomError error) {
        LogUtil.e("LiveIntercom", "onError " + error);
    }
}
