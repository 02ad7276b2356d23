/*
 * Drives the logged-in owner through the mine tab's preset lists and the invite screen. Each test
 * checks what the screens show against what the stub server stored (server.rows) or received
 * (server.requests). Lists are reached either straight from the mine tab or through the presets
 * hub, and all of them open as a ReceiveActivity. host.run(ms) lets the app run for that long and
 * returns the activity then in front, so a chained call such as host.run(1500).findViewById acts
 * on whichever screen is up by then. Open dialogs come from AppHost.dialog() and toasts from
 * ShadowToast.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.mine.CreateReceiveActivity;
import com.dorralor.weighvision.ui.mine.InviteActivity;
import com.dorralor.weighvision.ui.mine.ReceiveActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's base data (consignees, senders, goods, grades, plates) and the invite screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseDataTest extends AppTest {

    /**
     * Logs in as the owner and switches to the mine tab. The 1500 ms run gives the tab time to
     * load before callers click its rows. It returns the main activity so callers can still reach
     * the tab's rows after other screens have opened and closed.
     */
    private Activity mineTab() {
        Activity main = host.login("13800000001", "owner123");
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.rb_mine).performClick();
        host.run(1500);
        return main;
    }

    /** Mine tab → presets → presets hub → the list of the given row. */
    private ReceiveActivity openFromHub(Activity main, int row) {
        // The mine tab's rl_create opens the presets screen, whose own rl_create opens the hub.
        // Each second findViewById runs on whatever host.run returns, so this only works if the
        // expected screen is in front after 1500 ms and then 500 ms.
        main.findViewById(R.id.rl_create).performClick();
        host.run(1500).findViewById(R.id.rl_create).performClick();
        host.run(500).findViewById(row).performClick();
        // Every row of the hub leads to the same list class, so the row id alone decides which
        // data the list shows.
        return host.await(ReceiveActivity.class, 3000);
    }

    /**
     * Reads one member from each stored row, for example the carNo of each row of the "cars"
     * table. A row without that member makes get(key) return null, and the getAsString call then
     * fails.
     */
    private static List<String> names(List<JsonObject> rows, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(r.get(key).getAsString());
        }
        return out;
    }

    /**
     * The plate list opens straight from the mine tab, and the consignee list opens from the hub.
     * Checking that the plate is absent from the second list shows it does not carry over the
     * first list's rows. The sysOrgCode=A01 check ties the consignee request to the logged-in
     * organization.
     */
    @Test
    public void platesFromTheMineTabAndConsigneesFromThePresetsHubListTheOrganizationsEntries() {
        Activity main = mineTab();
        main.findViewById(R.id.rl_cars).performClick();
        host.await(ReceiveActivity.class, 3000);
        host.run(1500);
        List<String> texts = host.texts();
        assertTrue(texts.contains("车牌管理"));
        assertTrue(texts.containsAll(List.of("京A12345", "京B67890")));
        // Closing the plate list brings main back to the front, which openFromHub needs before it
        // clicks rl_create there.
        host.top().finish();
        host.run(500);

        openFromHub(main, R.id.rl_receive);
        host.run(1500);
        texts = host.texts();
        assertTrue(texts.contains("收货单位明细"));
        assertTrue(texts.containsAll(List.of("城建三公司", "恒达混凝土")));
        assertFalse(texts.contains("京A12345"));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("consignee/consignee/list") && r.contains("sysOrgCode=A01")));
    }

    /**
     * Saving with an empty name must toast the goods-name prompt and leave the create screen in
     * front. That shows nothing closed it. Saving with a name must then return to the list, and
     * the new name must appear there and in the server's goods table.
     */
    @Test
    public void aNewGoodsNameIsSavedOnTheServerAndShowsInTheListOnReturn() {
        openFromHub(mineTab(), R.id.rl_goods);
        host.run(1500);
        host.top().findViewById(R.id.tv_create).performClick();
        Activity create = host.await(CreateReceiveActivity.class, 2000);
        create.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入货名", ShadowToast.getTextOfLatestToast());
        assertEquals(create, host.run(300));

        ((EditText) create.findViewById(R.id.et_receive_name)).setText("碎石");
        create.findViewById(R.id.tv_add).performClick();
        host.await(ReceiveActivity.class, 3000);
        assertTrue(host.texts().contains("碎石"));
        assertTrue(names(server.rows("goods"), "name").contains("碎石"));
    }

    /**
     * The plate is typed with a lower-case letter. It is then expected upper-cased both on screen
     * and in the stored cars rows, so the conversion must happen before the request is sent.
     */
    @Test
    public void aNewPlateIsSavedUpperCasedAndShowsInThePlateList() {
        mineTab().findViewById(R.id.rl_cars).performClick();
        host.await(ReceiveActivity.class, 3000);
        host.run(1000);
        host.top().findViewById(R.id.tv_create).performClick();
        Activity create = host.await(CreateReceiveActivity.class, 2000);
        ((EditText) create.findViewById(R.id.et_receive_name)).setText("京c88888");
        create.findViewById(R.id.tv_add).performClick();
        host.await(ReceiveActivity.class, 3000);
        assertTrue(host.texts().contains("京C88888"));
        assertTrue(names(server.rows("cars"), "carNo").contains("京C88888"));
    }

    @Test
    public void aRowsDeleteSheetKeepsItOnCloseAndRemovesItHereAndOnTheServerOnDelete() {
        mineTab().findViewById(R.id.rl_cars).performClick();
        ReceiveActivity list = host.await(ReceiveActivity.class, 3000);
        host.run(1500);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        int before = rows.getAdapter().getItemCount();
        // Tapping a row opens a sheet. The plate it shows is first confirmed to be on the server,
        // so its later absence proves that this exact plate was deleted.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = AppHost.dialog();
        assertNotNull(sheet);
        String plate = ((TextView) sheet.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(names(server.rows("cars"), "carNo").contains(plate));
        // Closing the sheet must hide it and leave the adapter count unchanged.
        sheet.findViewById(R.id.tvClosePop).performClick();
        host.run(300);
        assertFalse(sheet.isShowing());
        assertEquals(before, rows.getAdapter().getItemCount());

        // The same first row is tapped again, this time choosing delete. The count must drop by
        // exactly one, the text must leave the screen and the server rows, and the log must hold a
        // DELETE to the carNo delete path.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.dialog().findViewById(R.id.tvDelete).performClick();
        host.run(1500);
        assertEquals(before - 1, rows.getAdapter().getItemCount());
        assertFalse(host.texts().contains(plate));
        assertFalse(names(server.rows("cars"), "carNo").contains(plate));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE ") && r.contains("carNo/carNo/delete")));
    }

    @Test
    public void loadMoreAppendsTheNextPageOfTheSameList() throws Exception {
        Activity main = mineTab();
        // This is the token the login stored. Sending it as X-Access-Token makes the direct POSTs
        // count as the same user, so the 101 new grades land in organization A01.
        String token = PreferenceUtils.getPrefString(host.app(), PreferenceKey.token);
        for (int i = 0; i < 101; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url()
                    + "/jeecg-boot/grade/grade/add?name=G" + (1000 + i)).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("X-Access-Token", token);
            // Each add must answer 200, or the page counts checked below would not hold.
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        }
        ReceiveActivity list = openFromHub(main, R.id.rl_level);
        host.run(1500);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The first page holds exactly 100 rows, which matches the pageSize=100 seen in the later
        // request.
        assertEquals(100, rows.getAdapter().getItemCount());

        ((SmartRefreshLayout) list.findViewById(R.id.srl_view)).autoLoadMore();
        host.run(3500);
        // all counts every stored A01 grade: the 101 added here plus any in the shipped data.
        // After load-more the adapter must hold exactly that many rows, so page 2 was appended to
        // page 1 rather than replacing it. For example, with 3 shipped A01 grades that makes 104
        // rows, 100 from page 1 and 4 from page 2.
        long all = server.rows("grades").stream().filter(r -> r.get("sysOrgCode").getAsString().equals("A01")).count();
        assertEquals(all, rows.getAdapter().getItemCount());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("grade/grade/list") && r.contains("pageNo=2")));

        // Back from another screen the list starts again at page 1.
        list.findViewById(R.id.tv_create).performClick();
        // Finishing the create screen returns to the list. Its count falling back to 100 shows it
        // reloaded from page 1 rather than keeping the appended rows.
        host.await(CreateReceiveActivity.class, 2000).finish();
        host.await(ReceiveActivity.class, 3000);
        host.run(1500);
        assertEquals(100, rows.getAdapter().getItemCount());

        // A delete leaves the next load-more asking for the same list.
        rows.scrollToPosition(0);
        host.run(300);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.dialog().findViewById(R.id.tvDelete).performClick();
        host.run(1000);
        // sent marks how long the request log is now, so only requests made after the delete are
        // searched for the page-2 call.
        int sent = server.requests().size();
        ((SmartRefreshLayout) list.findViewById(R.id.srl_view)).autoLoadMore();
        host.run(3500);
        assertTrue(server.requests().subList(sent, server.requests().size()).stream().anyMatch(r -> r.contains("grade/grade/list")
                && r.contains("pageNo=2") && r.contains("pageSize=100") && r.contains("sysOrgCode=A01")));
    }

    /**
     * The invite screen must load its QR code, refuse the share option while no com.tencent.mm
     * package is installed, and save the poster once the storage permission is granted. After the
     * package is installed, it must start an activity in that package carrying the invite link.
     */
    @Test
    public void inviteShowsTheQrCodeSharesItsLinkOnlyWithWeChatAndSavesThePoster() throws Exception {
        mineTab().findViewById(R.id.rl_invite).performClick();
        InviteActivity invite = host.await(InviteActivity.class, 2000);
        // The code is downloaded on a worker thread; a slow machine needs more than a few steps.
        Field downloaded = InviteActivity.class.getDeclaredField("qrcodeBitmap");
        downloaded.setAccessible(true);
        ImageView code = invite.findViewById(R.id.iv_code);
        for (int t = 0; t < 100 && (downloaded.get(invite) == null || code.getDrawable() == null); t++) {
            host.run(200);
        }
        assertNotNull(code.getDrawable());

        invite.findViewById(R.id.tv_invite).performClick();
        host.run(100);
        // No com.tencent.mm package is installed yet, so this option toasts the install prompt
        // instead of starting anything.
        AppHost.dialog().findViewById(R.id.tvWeChat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // The share sheet is still found by AppHost.dialog() for the poster option, and tv_yes
        // then confirms in the dialog that follows.
        AppHost.dialog().findViewById(R.id.tvPoster).performClick();
        host.run(100);
        AppHost.dialog().findViewById(R.id.tv_yes).performClick();
        host.run(500);
        // Android asks for the storage permission; the user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(invite).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        invite.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        host.run(500);
        assertEquals("保存图片到相册成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file under Pictures/Poster shows that one poster was saved.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Poster").listFiles();
        assertEquals(1, saved.length);

        // Registering a PackageInfo for com.tencent.mm makes the package manager report it
        // installed. The share option in the sheet from the right title-bar icon then starts an
        // activity in that package. Its extras carry the invite link, built from the server URL
        // with orgCode=A01, and the timeline scene constant.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.app().getPackageManager()).installPackage(weChat);
        invite.findViewById(R.id.iv_barIvRight).performClick();
        host.run(100);
        AppHost.dialog().findViewById(R.id.tvWeChatFriend).performClick();
        Intent toWeChat = shadowOf(host.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(server.url() + "/jeecg-boot/invite?orgCode=A01", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    /**
     * Stopping the server right after login makes the QR code download fail. With the package
     * installed, the share option must toast the retry message and start no activity.
     */
    @Test
    public void withoutTheQrCodeLoadedWeChatSharingAsksToTryAgain() {
        Activity main = mineTab();
        server.stop();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.app().getPackageManager()).installPackage(weChat);
        main.findViewById(R.id.rl_invite).performClick();
        host.await(InviteActivity.class, 2000).findViewById(R.id.tv_invite).performClick();
        // The 3000 ms give the failed download time to end before the option is tapped.
        host.run(3000);
        AppHost.dialog().findViewById(R.id.tvWeChat).performClick();
        assertEquals("二维码未加载,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.app()).getNextStartedActivity());
    }
}
