/*
 * Stand-in for the LinkVisual live player (Aliyun LinkVisual media SDK), which is not available
 * here. It makes no connection and plays no sound: given a device id it goes
 * STATE_BUFFERING -> STATE_READY (the READY step is posted to the main thread) and shows a plain
 * black frame in its TextureView instead of the camera's picture. stop() -> STATE_ENDED,
 * release() -> STATE_IDLE and forgets the device, view and listener. Use from the main thread.
 */
package com.aliyun.iotx.linkvisual.media.player;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

public class LVLivePlayer {
    private static final String TAG = "LVLivePlayer";
    /** Error code: start() without a device id. */
    private static final int ERROR_NO_DATA_SOURCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String iotId;
    private TextureView textureView;
    private ILVPlayerListener listener;
    private LVPlayerState state = LVPlayerState.STATE_IDLE;

    private final Runnable ready = new Runnable() {
        @Override
        public void run() {
            changeState(LVPlayerState.STATE_READY);
            drawFrame();
        }
    };

    // Draws the frame again whenever the view gets (or resizes) its surface while playing.
    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (state == LVPlayerState.STATE_READY) {
                drawFrame();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            if (state == LVPlayerState.STATE_READY) {
                drawFrame();
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * @param iotId id of the camera to play
     */
    public void setLiveDataSource(String iotId) {
        this.iotId = iotId;
    }

    public void setTextureView(TextureView view) {
        if (textureView == view) {
            return;
        }
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
        }
        textureView = view;
        if (view != null) {
            view.setSurfaceTextureListener(surfaceListener);
            if (state == LVPlayerState.STATE_READY) {
                drawFrame();
            }
        }
    }

    public void setPlayerListener(ILVPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts playing. Already playing: READY is reported again, so a listener set after the
     * start still learns it.
     */
    public void start() {
        if (TextUtils.isEmpty(iotId)) {
            ALog.e(TAG, "start without a live data source");
            if (listener != null) {
                listener.onError(new LVPlayerError(ERROR_NO_DATA_SOURCE, "no live data source"));
            }
            return;
        }
        if (state == LVPlayerState.STATE_BUFFERING) {
            return;
        }
        if (state == LVPlayerState.STATE_READY) {
            if (listener != null) {
                listener.onPlayerStateChange(state);
            }
            drawFrame();
            return;
        }
        ALog.d(TAG, "start " + iotId);
        changeState(LVPlayerState.STATE_BUFFERING);
        handler.post(ready);
    }

    public void stop() {
        handler.removeCallbacks(ready);
        if (state == LVPlayerState.STATE_BUFFERING || state == LVPlayerState.STATE_READY) {
            ALog.d(TAG, "stop " + iotId);
            changeState(LVPlayerState.STATE_ENDED);
        }
    }

    public void release() {
        stop();
        setTextureView(null);
        listener = null;
        iotId = null;
        state = LVPlayerState.STATE_IDLE;
    }

    /**
     * No sound is played, so muting or unmuting always succeeds.
     */
    public boolean mute(boolean mute) {
        return true;
    }

    public LVPlayerState getPlayerState() {
        return state;
    }

    private void changeState(LVPlayerState newState) {
        state = newState;
        if (listener != null) {
            listener.onPlayerStateChange(newState);
        }
    }

    private void drawFrame() {
        if (textureView == null || !textureView.isAvailable()) {
            return;
        }
        Canvas canvas = textureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        textureView.unlockCanvasAndPost(canvas);
    }
}
