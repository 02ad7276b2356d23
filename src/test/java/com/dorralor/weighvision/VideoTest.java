/*
 * Drives the app through Robolectric, logged in as a camera owner, and checks what the home tab,
 * the intercom screens and the doorbell do with the camera players and the intercom. Each test
 * first calls loggedIn, which waits until the home tab holds its device list and then drains the
 * main looper, so the players' posted READY step has arrived. Private fields are read through the
 * reflective field helper. Time only moves when host.run or host.await is called, so posted player
 * and intercom callbacks take effect only after such a call.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.dorralor.weighvision.library.live.RSSdkManage;
import com.dorralor.weighvision.library.live.play.LivePlayer;
import com.dorralor.weighvision.library.net.bean.UserInfoBean;
import com.dorralor.weighvision.library.util.MMKVUtil;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.home.ChatActivity;
import com.dorralor.weighvision.ui.home.ChooseActivity;
import com.dorralor.weighvision.ui.main.HomeFragment;
import com.dorralor.weighvision.ui.my.PresetActivity;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's cameras, the intercom screens and the bell, logged in as an owner. */
public class VideoTest extends AppTest {
    /**
     * Phone number of the owner account, logged in with the password "owner123"; the bell-off test
     * uses a second account.
     */
    private static final String OWNER = "13800000001";

    @Test
    public void homeTabPlaysEachCameraAndReplaysAfterTheAppComesBack() throws Exception {
        Activity main = loggedIn(OWNER, "owner123");
        HomeFragment home = home(main);
        // The owner has two cameras, so only the first row of the grid shows.
        assertEquals(View.GONE, main.findViewById(R.id.ll_single).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_1_2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_3_4).getVisibility());
        LivePlayer first = (LivePlayer) field(home, "livePlayer1");
        LivePlayer second = (LivePlayer) field(home, "livePlayer2");
        // READY is reached only after the player's posted runnable runs, which the draining at the
        // end of loggedIn allows.
        assertEquals(LVPlayerState.STATE_READY, first.getPlayerState());
        assertEquals(LVPlayerState.STATE_READY, second.getPlayerState());
        // the player made in init got no device; onResume's start() left it idle
        assertEquals(LVPlayerState.STATE_IDLE, ((LivePlayer) field(home, "livePlayer")).getPlayerState());
        // the video login's user info is logged without its token and MQTT password
        UserInfoBean user = (UserInfoBean) field(home, "userInfoBean");
        // findFirst().get() throws when no such line was logged, which fails the test.
        String logged = ShadowLog.getLogs().stream().filter(l -> l.msg.contains("用户信息")).findFirst().get().msg;
        assertFalse(logged.contains(user.getToken()));
        assertFalse(logged.contains(user.getMqttUser().getMqttUserPwd()));

        host.leave();
        // IDLE, not ENDED, shows the players were released on leaving, since stop() alone ends in
        // STATE_ENDED.
        assertEquals(LVPlayerState.STATE_IDLE, first.getPlayerState());
        assertEquals(LVPlayerState.STATE_IDLE, second.getPlayerState());

        host.comeBack();
        LivePlayer again = (LivePlayer) field(home, "livePlayer1");
        // Coming back builds new players rather than restarting the released ones.
        assertNotSame(first, again);
        assertEquals(LVPlayerState.STATE_READY, again.getPlayerState());
        assertEquals(LVPlayerState.STATE_READY, ((LivePlayer) field(home, "livePlayer2")).getPlayerState());
    }

    @Test
    public void cameraOpensTheIntercomWhichAsksForTheMicrophoneThenTalks() throws Exception {
        Activity main = loggedIn(OWNER, "owner123");
        main.findViewById(R.id.iv_big2).performClick();
        // Waits up to 2000 ms for the screen; iv_big2 is the second camera's view, so its p2pId is
        // expected.
        ChatActivity chat = host.await(ChatActivity.class, 2000);
        assertEquals("p2p-a01-cam2", chat.getIntent().getStringExtra("p2pId"));
        host.run(300);
        assertEquals("开启直播成功", text(chat, R.id.tvConnect));

        chat.findViewById(R.id.open_video).performClick();
        // Without RECORD_AUDIO the first tap shows the explanation dialog instead of talking.
        Dialog ask = AppHost.dialog();
        assertNotNull(ask);
        assertEquals(host.app().getString(R.string.permission_des1), ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        host.run(100);
        ask.findViewById(R.id.tv_yes).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);

        // Once granted, the intercom's permission check passes and start() posts onTalkReady and
        // onRecorderStart, which host.run then delivers.
        shadowOf(host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.run(100);
        chat.findViewById(R.id.open_video).performClick();
        host.run(300);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.close_video).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.open_video).getVisibility());
        assertEquals("关闭语音对讲", text(chat, R.id.tv_chat_tip));

        // the camera ends the talk; the next tap talks again
        ((com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom) field(field(chat, "livePlayer"), "intercom")).stop();
        host.run(300);
        assertEquals("开启语音对讲", text(chat, R.id.tv_chat_tip));
        chat.findViewById(R.id.open_video).performClick();
        host.run(300);
        assertEquals("关闭语音对讲", text(chat, R.id.tv_chat_tip));

        chat.findViewById(R.id.close_video).performClick();
        host.run(300);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.open_video).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.close_video).getVisibility());
        assertEquals("开启语音对讲", text(chat, R.id.tv_chat_tip));
    }

    @Test
    public void chooserPlaysTheFirstIotDeviceAndTalksToIt() throws Exception {
        HomeFragment home = home(loggedIn(OWNER, "owner123"));
        shadowOf(host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The chooser reads the user info from the "data" extra, so the home tab's bean is passed
        // as Serializable.
        Intent open = new Intent(host.app(), ChooseActivity.class).putExtra("data", (java.io.Serializable) field(home, "userInfoBean"));
        Activity choose = host.start(open);
        host.run(1500);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("p2p-a01-cam1", field(choose, "p2pId"));
        assertEquals(LVPlayerState.STATE_READY, ((LivePlayer) field(choose, "livePlayer")).getPlayerState());

        choose.findViewById(R.id.liveView2).performClick();
        // field boxes the int to Integer, so this compares Integer 2 with Integer 2.
        assertEquals(2, field(choose, "num"));
        host.run(100);
        choose.findViewById(R.id.open_video).performClick();
        host.run(300);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.close_video).getVisibility());
        choose.findViewById(R.id.close_video).performClick();
        host.run(300);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.open_video).getVisibility());
        assertEquals(View.GONE, choose.findViewById(R.id.close_video).getVisibility());

        // leaving while talking stops the stream and the intercom
        choose.findViewById(R.id.open_video).performClick();
        host.run(300);
        // Kept before finish so the same player can be checked after the activity is gone.
        LivePlayer player = (LivePlayer) field(choose, "livePlayer");
        choose.finish();
        host.run(300);
        assertEquals(LVPlayerState.STATE_IDLE, player.getPlayerState());
        // The intercom field must be cleared once the activity finishes.
        assertNull(field(player, "intercom"));
    }

    @Test
    public void bellRingsEveryCameraOfTheStationWhenTheAppRingIsOn() throws Exception {
        Activity main = loggedIn(OWNER, "owner123");
        main.findViewById(R.id.rl_dianling).performClick();
        assertEquals("电铃触发成功!", ShadowToast.getTextOfLatestToast());
        host.run(1000);
        // Compared as sets, so the order in which the two cameras are rung does not matter.
        assertEquals(new HashSet<>(Arrays.asList("dev-a01-cam1", "dev-a01-cam2")), new HashSet<>(server.bellRings()));
    }

    @Test
    public void bellWithTheAppRingOffOffersThePresetsInstead() throws Exception {
        // This account's app ring is off, so the tap offers the presets dialog.
        Activity main = loggedIn("13800000003", "owner456");
        main.findViewById(R.id.rl_dianling).performClick();
        Dialog offer = AppHost.dialog();
        assertNotNull(offer.findViewById(R.id.tvDelete));
        offer.findViewById(R.id.tvDelete).performClick();
        assertNotNull(host.await(PresetActivity.class, 2000));
        // Taking the offer rings nothing.
        assertEquals(Collections.emptyList(), server.bellRings());
    }

    @Test
    public void iotRequestsFallBackToTheSavedTokenWhenTheSdkHasNone() throws Exception {
        Activity main = loggedIn(OWNER, "owner123");
        // Reads the token MMKV keeps, with "" as the default.
        String saved = MMKVUtil.getInstance().getString(MMKVUtil.Token_KEY, "");
        assertEquals(RSSdkManage.getInitialize().getToken(), saved);
        // a new process: the SDK manager holds no token yet, MMKV keeps the saved one
        Field token = RSSdkManage.class.getDeclaredField("token");
        token.setAccessible(true);
        token.set(RSSdkManage.getInitialize(), null);

        main.findViewById(R.id.rl_dianling).performClick();
        host.run(1000);
        // Both cameras are still rung, so the requests went out with the saved token.
        assertEquals(2, server.bellRings().size());
        // The manager holds the saved token again after the bell request.
        assertEquals(saved, RSSdkManage.getInitialize().getToken());
    }

    @Test
    public void deviceCountChoosesTheLayout() throws Exception {
        Activity main = loggedIn(OWNER, "owner123");
        HomeFragment home = home(main);
        View single = main.findViewById(R.id.ll_single);
        View row12 = main.findViewById(R.id.ll_1_2);
        View row34 = main.findViewById(R.id.ll_3_4);

        // Hands a device list straight to the home tab; host.run(200) lets the new player post
        // READY.
        home.returnData(106, devices(1));
        host.run(200);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE),
                Arrays.asList(single.getVisibility(), row12.getVisibility(), row34.getVisibility()));
        // With one camera the single view uses livePlayer, not livePlayer1.
        assertEquals(LVPlayerState.STATE_READY, ((LivePlayer) field(home, "livePlayer")).getPlayerState());

        home.returnData(106, devices(3));
        host.run(200);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE),
                Arrays.asList(single.getVisibility(), row12.getVisibility(), row34.getVisibility()));
        assertEquals(LVPlayerState.STATE_READY, ((LivePlayer) field(home, "livePlayer3")).getPlayerState());
        // "p2p-3" is the p2pid the devices helper puts in the third entry.
        assertEquals("p2p-3", field(home, "p2pId3"));

        home.returnData(106, devices(4));
        host.run(200);
        assertEquals(View.VISIBLE, row34.getVisibility());
        assertEquals(LVPlayerState.STATE_READY, ((LivePlayer) field(home, "livePlayer4")).getPlayerState());
        assertEquals("p2p-4", field(home, "p2pId4"));
    }

    // ---- helpers ----

    /** Logs in from the app's start and waits (the machine may be slow) for the home tab's device list. */
    private Activity loggedIn(String phone, String password) throws Exception {
        host.login(phone, password);
        Activity main = host.await(MainActivity.class, 20000);
        HomeFragment home = home(main);
        // Polls every 200 ms for at most 20000 ms (100 rounds) and stops early once videoDataNew
        // is set; if it never is, loggedIn still returns and later assertions fail.
        for (int t = 0; t < 20000 && field(home, "videoDataNew") == null; t += 200) {
            host.run(200);
        }
        // One more 500 ms so the players' posted READY steps run.
        host.run(500);
        return main;
    }

    private static HomeFragment home(Activity main) {
        // Scans the support fragments; AssertionError when no home tab is among them.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The owner API's device/device/listAll result with n cameras, as the presenter hands it over. */
    private static Object devices(int n) {
        // For n = 2 this gives
        // [{"id":"1","data":"{\"p2pid\":\"p2p-1\",\"deviceId\":\"dev-1\"}"},{"id":"2",...}]; each
        // "data" stays a JSON string.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"data\":\"{\\\"p2pid\\\":\\\"p2p-")
                    .append(i).append("\\\",\\\"deviceId\\\":\\\"dev-").append(i).append("\\\"}\"}");
        }
        // Gson parses into plain Lists and Maps, so the ids and the data are Strings.
        return new Gson().fromJson(json.append("]").toString(), Object.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField only sees fields declared on the runtime class itself; a field of a
        // superclass throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

}
