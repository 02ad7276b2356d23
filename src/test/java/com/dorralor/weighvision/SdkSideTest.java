/*
 * Calls SDK classes directly, with no activity or server: a device probe and its result callback,
 * a constructor fed JSON strings under a fixed locale, and an audio track taken through start,
 * mute, write and stop. Each test checks only the values and fields these calls return.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;
import com.aliyun.alink.page.rn.loading.ImageInfo;
import com.aliyun.iot.aep.page.rn.e;
import com.aliyun.iot.breeze.lpbs.BreezePalProbe;
import com.aliyun.iotx.linkvisual.media.audio.out.LVAudioTrack;

import java.util.Locale;

import org.junit.Test;

/** The first commit's classes that the vendor's SDK loads, each through its own code. */
public class SdkSideTest extends AppTest {

    @Test
    public void probeOfADisconnectedBleDeviceReportsFailureFromTheBreezePlugin() {
        PalDeviceInfo device = new PalDeviceInfo();
        device.deviceId = "dev-a01-cam1";
        PalProbeResult[] got = new PalProbeResult[1];
        // The callback stores its result in a one-element array because a lambda can only capture
        // effectively final locals. Since got[0] is read right after the call, the result must
        // arrive before probeDevice returns.
        new BreezePalProbe().probeDevice(device, (info, result) -> got[0] = result);
        assertEquals(2, got[0].probeResult);
        assertEquals("com.aliyun.iot.breeze.lpbs", got[0].probePluginId);
    }

    @Test
    public void pageStyleIsParsedFromTheDsl() {
        Locale before = Locale.getDefault();
        // The expected title is the zh-cn value, so the default locale is set to simplified
        // Chinese here and restored in finally, leaving other tests unaffected.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        try {
            e page = new e("{\"extraInfo\":{\"isImmersed\":false,\"background\":{\"type\":\"gradient\",\"gray\":80,"
                    + "\"colors\":[{\"color\":\"#0000FF\",\"percentage\":1},{\"color\":\"#FF0000\",\"percentage\":0}]},"
                    + "\"title\":{\"values\":[{\"language\":\"en-US\",\"value\":\"Scale\"},{\"language\":\"zh-cn\",\"value\":\"地磅\"}]}}}");
            ImageInfo background = page.getBackground();
            assertEquals(ImageInfo.a_2.Drawable, background.type);
            assertArrayEquals(new int[]{Color.RED, Color.BLUE}, ((GradientDrawable) background.drawable).getColors());
            assertEquals("地磅", page.getTitle());
            assertEquals(Color.BLACK, page.getTitleColor());
            assertFalse(page.isImmersed());

            e empty = new e("");
            assertTrue(empty.isImmersed());
            assertNull(empty.getBackground());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void audioTrackStartsMutesWritesAndStops() {
        LVAudioTrack track = new LVAudioTrack();
        assertTrue(track.startPlay(16000, 1, 16, false));
        assertTrue(track.isPlaying());
        byte[] pcm = new byte[640];
        assertTrue(track.mute(true));
        // A write succeeds both while the track is muted and after it is unmuted.
        assertTrue(track.write(pcm, 0, pcm.length));
        assertTrue(track.mute(false));
        assertTrue(track.write(pcm, 0, pcm.length));
        assertTrue(track.stopPlay());
        assertFalse(track.isPlaying());
        // Once stopPlay has run, a write returns false.
        assertFalse(track.write(pcm, 0, pcm.length));
    }
}
