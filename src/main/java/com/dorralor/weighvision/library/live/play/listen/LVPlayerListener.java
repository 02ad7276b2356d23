/*
 * Player callbacks with logging defaults. LivePlayer.startPlay forwards SDK errors and state
 * changes here, so an empty implementation still logs both.
 */
package com.dorralor.weighvision.library.live.play.listen;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.dorralor.weighvision.library.util.LogUtil;

/**
 * @Description: 直播播放回调，默认只打日志，调用方可按需重写
 */
public interface LVPlayerListener {

    default void onError(LVPlayerError error) {
        LogUtil.e("LivePlayer", "onError " + error);
    }

    default void onPlayerStateChange(LVPlayerState state) {
        LogUtil.d("LivePlayer", "onPlayerStateChange " + state);
    }
}
