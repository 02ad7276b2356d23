/*
 * Stand-in for an obfuscated helper of the Aliyun LinkVisual media SDK (decompiled name
 * lvdo.lvif_2) used by LVAudioTrack; the SDK is not available here.
 * lvdo: channel count -> AudioFormat output channel mask.
 * lvdo(rate, channels, bits): the AudioTrack buffer size in bytes.
 * lvif(): whether writes are skipped while muted.
 */
package lvdo;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.ArrayMap;

public class lvif_2 {
    public static final ArrayMap<Integer, Integer> lvdo = new ArrayMap<>();

    static {
        lvdo.put(1, AudioFormat.CHANNEL_OUT_MONO);
        lvdo.put(2, AudioFormat.CHANNEL_OUT_STEREO);
    }

    private lvif_2() {
    }

    /**
     * Buffer size for a PCM stream, as LVAudioTrack plays it: 2 channels is stereo, anything else
     * mono; 8 bits is 8-bit PCM, anything else 16-bit. Falls back to 100 ms of audio when the
     * platform gives no minimum.
     */
    public static int lvdo(int sampleRate, int channels, int sampleBits) {
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int encoding = sampleBits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int size = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        if (size <= 0) {
            int frameBytes = (channels == 2 ? 2 : 1) * (sampleBits == 8 ? 1 : 2);
            size = Math.max(sampleRate / 10, 1) * frameBytes;
        }
        return size;
    }

    /**
     * Muted audio is dropped instead of written to the track.
     */
    public static boolean lvif() {
        return true;
    }
}
