/*
 * Stand-in for the LinkVisual live intercom (Aliyun LinkVisual media SDK), which is not
 * available here. It neither records nor sends sound. start() needs a device id and the
 * RECORD_AUDIO permission, like the real one; then it reports onTalkReady and onRecorderStart,
 * and stop() reports onRecorderEnd. Callbacks are posted to the main thread; release() drops the
 * listener and any pending callback.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILiveIntercomListener;

public class LVLiveIntercom {
    private static final String TAG = "LVLiveIntercom";
    /** Error code: start() without a device id. */
    private static final int ERROR_NO_DEVICE = 1;
    /** Error code: RECORD_AUDIO is not granted. */
    private static final int ERROR_NO_PERMISSION = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILiveIntercomListener listener;
    private boolean talking;

    public LVLiveIntercom(Context context) {
        this.context = context;
    }

    public void setLiveIntercomListener(ILiveIntercomListener listener) {
        this.listener = listener;
    }

    /**
     * @param iotId      id of the camera to talk to
     * @param doubleTalk true for two-way talk, false for one-way
     */
    public void start(String iotId, boolean doubleTalk) {
        if (talking) {
            return;
        }
        if (TextUtils.isEmpty(iotId)) {
            postError(new LVLiveIntercomError(ERROR_NO_DEVICE, "no device id"));
            return;
        }
        if (context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            postError(new LVLiveIntercomError(ERROR_NO_PERMISSION, "RECORD_AUDIO not granted"));
            return;
        }
        ALog.d(TAG, "start " + iotId + (doubleTalk ? " two-way" : " one-way"));
        talking = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTalkReady();
                }
                if (listener != null) {
                    listener.onRecorderStart();
                }
            }
        });
    }

    public void stop() {
        if (!talking) {
            return;
        }
        ALog.d(TAG, "stop");
        talking = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecorderEnd();
                }
            }
        });
    }

    public void release() {
        talking = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void postError(final LVLiveIntercomError error) {
        ALog.e(TAG, error.toString());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
