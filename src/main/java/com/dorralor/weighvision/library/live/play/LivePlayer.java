/*
 * Wraps one LinkVisual live player and an optional intercom for a device. Call defaultIniti with
 * the device id, then startPlay to bind a LiveView and begin; stopPlay and start pause and resume.
 * The intercom is created on first use and reused across starts until releasePlay drops it
 * together with the player. Both adapt this module's listener interfaces to the SDK ones.
 */
package com.dorralor.weighvision.library.live.play;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.dorralor.weighvision.library.live.play.listen.LVLiveIntercomListener;
import com.dorralor.weighvision.library.live.play.listen.LVPlayerListener;
import com.dorralor.weighvision.library.live.play.view.LiveView;
import com.dorralor.weighvision.library.util.LogUtil;

/**
 * @Description: 直播播放器，封装 LinkVisual 的直播播放和对讲。在主线程使用
 */
public class LivePlayer {
    private static final String TAG = "LivePlayer";

    /**
     * Used to build the intercom when the caller passes no Context.
     */
    private final Context context;
    /**
     * Made once per LivePlayer and final, so nothing here recreates it after releasePlay.
     */
    private final LVLivePlayer player;
    private LVLiveIntercom intercom;
    /**
     * 设备id，defaultIniti 之前为空
     */
    private String p2pId;

    public LivePlayer(Context context) {
        this.context = context;
        player = new LVLivePlayer();
    }

    /**
     * 设置直播数据源
     *
     * @param p2pId 设备id
     */
    public void defaultIniti(String p2pId) {
        this.p2pId = p2pId;
        player.setLiveDataSource(p2pId);
    }

    /**
     * 在 liveView 上开始播放，状态回调给 listener
     */
    public void startPlay(LiveView liveView, final LVPlayerListener listener) {
        player.setTextureView(liveView);
        // A null listener clears the SDK listener; otherwise each SDK event is forwarded to the
        // method of the same name.
        player.setPlayerListener(listener == null ? null : new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError error) {
                listener.onError(error);
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                listener.onPlayerStateChange(state);
            }
        });
        // Does nothing if defaultIniti has not set a device id.
        start();
    }

    /**
     * 开始（或恢复）播放；没有设置设备时什么也不做
     */
    public void start() {
        // TextUtils.isEmpty covers both null and "", which includes the state after releasePlay.
        if (TextUtils.isEmpty(p2pId)) {
            LogUtil.d(TAG, "start: no device set");
            return;
        }
        player.start();
    }

    public void stopPlay() {
        player.stop();
    }

    /**
     * 释放播放器和对讲，可重复调用
     */
    public void releasePlay() {
        if (intercom != null) {
            intercom.stop();
            intercom.release();
            // Nulled after release so that a later startIntercom builds a fresh intercom instead
            // of reusing the released one.
            intercom = null;
        }
        player.release();
        // Clearing the id makes start() a no-op until defaultIniti runs again.
        p2pId = null;
    }

    /**
     * 直播声音静音
     */
    public void setChatMute(boolean mute) {
        player.mute(mute);
    }

    /**
     * 直播声音静音
     *
     * @return 是否设置成功
     */
    public boolean mute(boolean mute) {
        return player.mute(mute);
    }

    public LVPlayerState getPlayerState() {
        return player.getPlayerState();
    }

    /**
     * 开始或结束与设备对讲
     *
     * @param start      true 开始，false 结束
     * @param p2pId      设备id
     * @param doubleTalk true 双向对讲，false 单向
     */
    public void startPhone(boolean start, String p2pId, boolean doubleTalk, LVLiveIntercomListener listener) {
        // Starting goes through startIntercom, which may create the intercom; a stop before any
        // start is ignored.
        if (start) {
            // Uses the p2pId argument, which may differ from the device being played.
            startIntercom(context, p2pId, doubleTalk, listener);
        } else if (intercom != null) {
            // The listener is swapped before stop, so any callbacks that the stop raises reach
            // this listener.
            intercom.setLiveIntercomListener(wrap(listener));
            intercom.stop();
        }
    }

    /**
     * 与当前播放的设备开始对讲
     *
     * @param doubleTalk true 双向对讲，false 单向
     */
    public void starAliYunLiveIntercom(Context context, boolean doubleTalk, LVLiveIntercomListener listener) {
        // Uses the device id stored by defaultIniti rather than taking one as an argument.
        startIntercom(context, p2pId, doubleTalk, listener);
    }

    public void stopIntercom() {
        if (intercom != null) {
            intercom.stop();
        }
    }

    private void startIntercom(Context context, String p2pId, boolean doubleTalk, LVLiveIntercomListener listener) {
        if (intercom == null) {
            // Falls back to the constructor's Context when the caller passes null.
            intercom = new LVLiveIntercom(context != null ? context : this.context);
        }
        // Replaced on every start, so only the newest listener receives intercom events.
        intercom.setLiveIntercomListener(wrap(listener));
        intercom.start(p2pId, doubleTalk);
    }

    private static ILiveIntercomListener wrap(final LVLiveIntercomListener listener) {
        // A null listener maps to null, which clears the SDK listener instead of wrapping it.
        if (listener == null) {
            return null;
        }
        return new ILiveIntercomListener() {
            @Override
            public void onTalkReady() {
                listener.onTalkReady();
            }

            @Override
            public void onRecorderStart() {
                listener.onRecorderStart();
            }

            @Override
            public void onRecorderEnd() {
                listener.onRecorderEnd();
            }

            @Override
            public void onError(LVLiveIntercomError error) {
                listener.onError(error);
            }
        };
    }
}
