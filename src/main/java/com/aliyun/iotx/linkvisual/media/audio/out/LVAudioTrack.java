/*
 * Plays raw PCM audio through an Android AudioTrack in streaming mode, with a mute flag that
 * outlives each track. startPlay builds and starts a fresh track, write feeds it from the caller's
 * own thread, and stopPlay stops and releases it. mute can be called before or after startPlay
 * because the flag is applied to whichever track exists.
 */
package com.aliyun.iotx.linkvisual.media.audio.out;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.ArrayMap;

import com.aliyun.alink.linksdk.tools.ALog;

import lvdo.lvif_2;

public class LVAudioTrack {
    public static final String TAG = "LVAudioTrack";

    public AudioTrack lvdo_3;
    public boolean lvif = false; // 是否静音

    public boolean isPlaying() {
        return (lvdo_3 != null && lvdo_3.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
    }

    public boolean mute(boolean mute) {
        if (lvif == mute) {
            return true;
        }
        ALog.d(TAG, "mute " + mute);
        // The flag is stored even without a track so that the next startPlay starts muted; the
        // false return then only means no track was changed.
        lvif = mute;
        if (mute) {
            if (lvdo_3 != null) {
                lvdo_3.setVolume(0);
                return true;
            }
        } else {
            if (lvdo_3 != null) {
                return (lvdo_3.setVolume(1) == AudioTrack.SUCCESS);
            }
        }
        return false;
    }

    /**
     * @param sampleRate    采样率
     * @param channels      声道 1单声道，2立体声
     * @param sampleByte    每个采样的位数
     * @param voiceCall     是否以通话音频流播放
     * @return true | false
     */
    public boolean startPlay(int sampleRate, int channels, int sampleByte, boolean voiceCall) {
        ALog.d(TAG, "startPlay");
        int streamType = voiceCall ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
        // a track left from an earlier start is released before a new one replaces it
        stopPlay();
        try {
            ArrayMap channelMap = lvif_2.lvdo;
            // Any channel count other than 2 plays mono, and any sample size other than 8 plays
            // 16-bit; for example channels 1 and sampleByte 16 give mono 16-bit.
            int channelsConfig = channels != 2 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int sampleByteConfig = sampleByte == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
            int size = lvif_2.lvdo(sampleRate, channels, sampleByte);

            this.lvdo_3 = new AudioTrack(
                    streamType,
                    sampleRate, //采样率
                    channelsConfig, //音频通道
                    sampleByteConfig, //量化精度
                    size,//音频缓冲区
                    AudioTrack.MODE_STREAM);
            lvdo_3.play();
            // Muting after play() carries a mute set earlier, even while no track existed, over to
            // the new track.
            if (this.lvif) {
                // 静音的情况下调用主动静音
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    lvdo_3.setVolume(0);
                } else {
                    lvdo_3.setStereoVolume(0, 0);
                }
            }
            return true;
        } catch (IllegalStateException | IllegalArgumentException e) {
            ALog.e(TAG, e.getMessage());
            e.printStackTrace();
            // Releases a track that was built but failed to start, so lvdo_3 is null after any
            // failed start.
            stopPlay();
            return false;
        }
    }

    public boolean stopPlay() {
        ALog.d(TAG, "stopPlay");
        if (lvdo_3 != null) {
            try {
                // The track is released and cleared whether or not stop succeeds.
                lvdo_3.stop();
                lvdo_3.release();
                lvdo_3 = null;
                return true;
            } catch (IllegalStateException | IllegalArgumentException e) {
                lvdo_3.release();
                lvdo_3 = null;
                return false;
            }
        }
        return false;
    }

    /**
     * 写入音频.
     * 因为write是阻塞的，所以这个方法也是阻塞的.
     * 外部需要开一个线程来调用这个方法.
     */
    public boolean write(byte[] audioBuffer, int offset, int size) {
        if (lvif_2.lvif() && lvif) {
            return true; // 模拟成功，不播放
        }

        if (lvdo_3 != null) {
            // 这里被阻塞了一次。。
            int ret = lvdo_3.write(audioBuffer, offset, size);
            if (ret < 0) {
                ALog.e(TAG, "write error ret=" + ret);
                return false;
            }

            // A write that accepts fewer than half the requested bytes counts as failed: with size
            // 1024, 511 bytes returns false and 512 returns true.
            if (ret < size/2) {
                ALog.e(TAG, "write error ret=" + ret + " < " + size);
                return false;
            }
            return true;
        }
        return false;
    }
}
