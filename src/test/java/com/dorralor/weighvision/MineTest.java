/*
 * Exercises the mine tab and the screens behind it against the stub server: profile values, the
 * update download, avatar upload, nickname, logout, phone and password changes, the unit name, the
 * bell, picture names and the preset lists. Small helpers do the navigation: mineTab logs in and
 * switches tabs, and open taps a view on the top activity and returns what run yields. back
 * finishes the top activity, and started or awaitStarted take the next started intent instead of
 * letting it run. Results are checked on screen, in toasts and in the server's table rows.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.main.MineFragment;
import com.dorralor.weighvision.ui.mine.AboutUsActivity;
import com.dorralor.weighvision.ui.mine.CreateConsigneeActivity;
import com.dorralor.weighvision.ui.mine.EditNameActivity;
import com.dorralor.weighvision.ui.mine.GuobangActivity;
import com.dorralor.weighvision.ui.mine.ModifyPhoneActivity;
import com.dorralor.weighvision.ui.mine.ModifyPwdActivity;
import com.dorralor.weighvision.ui.mine.PicNameActivity;
import com.dorralor.weighvision.ui.mine.ReceiveActivity;
import com.dorralor.weighvision.ui.mine.ReceiveDriverActivity;
import com.dorralor.weighvision.ui.mine.SafeActivity;
import com.dorralor.weighvision.ui.mine.SetActivity;
import com.dorralor.weighvision.ui.mine.UserConsigneeActivity;
import com.dorralor.weighvision.ui.my.PresetActivity;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.widget.CommonItem;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The mine tab: profile, update check, settings, security, bell, picture names and presets. */
public class MineTest extends AppTest {
    /**
     * Phone of the seeded owner, used as login name and shown as the user name.
     */
    private static final String OWNER = "13800000001";


    @After
    public void driverLoginIsStatic() {
        // LoginActivity.type is a static field, so a value left by one test's login would carry
        // into the next test in the same JVM; resetting it to 0 after each test keeps them
        // independent.
        LoginActivity.type = 0;
    }

    private Activity mineTab(String phone, String password) {
        Activity main = host.login(phone, password);
        main.findViewById(R.id.rb_mine).performClick();
        // Returns the activity the host yields after the tab switch; mineView finds the tab's
        // views through it.
        return host.run(1500);
    }

    private Activity open(int id) {
        // Taps the view with that id on whatever activity is on top and returns what run yields,
        // which the tests treat as the screen just opened.
        host.top().findViewById(id).performClick();
        return host.run(1500);
    }

    private Activity back() {
        // Finishing the top activity and running the host yields the screen below, as the tests
        // use it.
        host.top().finish();
        return host.run(1000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String right(Activity a, int id) {
        // Reads CommonItem's rightText field directly, the value shown at the right end of the
        // row.
        return ((CommonItem) a.findViewById(id)).rightText.getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View mineView(Activity main, int id) {
        // Same fragment search as HomeTest.home, but for the mine fragment and returning one view
        // inside it; a missing id gives null, not an error.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** What Glide was last asked to show in the image view. */
    private static String glideModel(View image) {
        // String.valueOf turns a missing tag into "null", so the callers' contains checks fail as
        // assertions instead of throwing.
        return String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    private JsonObject row(String table, int i) {
        return server.rows(table).get(i);
    }

    /** The next activity the app starts, taken before the host would start it. */
    private Intent started() {
        return shadowOf(host.app()).getNextStartedActivity();
    }

    /** Lets the app run without the host until it starts an activity; returns its intent. */
    private Intent awaitStarted(long millis) throws InterruptedException {
        // Each pass sleeps 30 ms of real time so background work such as a download can progress,
        // then idles the main looper by 100 ms; t counts those 100 ms steps, so 5000 allows 50
        // passes.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = started();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Restarts the stub server on the same data with another app version on offer. */
    private void serveVersion(String no) throws IOException {
        // The copy differs only where the text holds exactly {"no": "19" with that spacing; any
        // other layout leaves the offered version unchanged.
        String data = new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)), StandardCharsets.UTF_8);
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.replace("{\"no\": \"19\"", "{\"no\": \"" + no + "\"").getBytes(StandardCharsets.UTF_8));
        // The old server is stopped first, the server field is replaced so later rows and requests
        // read the new one, and its url is set as the weighvision.server system property.
        server.stop();
        server = StubServer.start(0, file.toString());
        System.setProperty("weighvision.server", server.url());
    }

    // ---- jobs ----

    @Test
    public void mineTabShowsTheUserThePointsAndTheVersion() {
        Activity main = mineTab(OWNER, "owner123");
        assertEquals(OWNER, ((TextView) mineView(main, R.id.tv_user_name)).getText().toString());
        assertEquals("ID:1700000000000000001", ((TextView) mineView(main, R.id.tv_user_id)).getText().toString());
        // After login the owner's points, version text and avatar url are shown, and Constants
        // holds video count 2, bell flag 1, organisation A01 and a QR code url built from the
        // server address and that code.
        assertEquals("120", ((TextView) mineView(main, R.id.tv_score)).getText().toString());
        assertEquals("当前版本: 1.1.8", ((TextView) mineView(main, R.id.tvVersion)).getText().toString());
        assertTrue(glideModel(mineView(main, R.id.civ_img)).contains("model=" + server.url() + "/jeecg-boot/sys/common/static/pic/avatar-1.png"));
        assertEquals(2, Constants.videoNum);
        assertEquals(1, Constants.appRing);
        assertEquals("A01", Constants.orgCode);
        assertEquals(server.url() + "/jeecg-boot/sys/common/static/qrcode/A01.png", Constants.qrcodeUrl);
    }

    @Test
    public void stationUserHasNoPointsRow() {
        Activity main = mineTab("13800000002", "user123");
        assertEquals("13800000002", ((TextView) mineView(main, R.id.tv_user_name)).getText().toString());
        // The station user has no points, so the whole points row is gone.
        assertEquals(View.GONE, mineView(main, R.id.rl_score).getVisibility());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Activity main = mineTab(OWNER, "owner123");
        mineView(main, R.id.checkUpdate).performClick();
        // The data offers version no 19; serving 18 instead gives the latest-version toast (see
        // the rules below), so 19 counts as newer and the upgrade dialog opens.
        host.run(1500);
        Dialog dialog = AppHost.dialog();
        assertEquals("升级提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_yes).performClick();
        // The download runs outside the host's control, so awaitStarted waits for the installer
        // intent with up to 50 passes.
        Intent install = awaitStarted(5000);
        assertEquals("下载成功,请安装...", toast());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed as a FileProvider content uri with read permission granted to the
        // installer.
        assertEquals("com.dorralor.weighvision.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(server.requests().contains("GET /jeecg-boot/sys/common/static/app/weighvision-1.1.9.apk"));
        // The file is stored as 19.apk, named by the version number, in the external Download dir,
        // and must be as long as the served apk fetched directly.
        File apk = new File(host.app().getExternalFilesDir("Download"), "19.apk");
        byte[] served = new java.net.URL(server.url() + "/jeecg-boot/sys/common/static/app/weighvision-1.1.9.apk").openStream().readAllBytes();
        assertEquals(served.length, apk.length());
    }

    @Test
    public void pickedAvatarIsUploadedSavedAndShownOnTheMineTab() throws Exception {
        Activity main = mineTab(OWNER, "owner123");
        SetActivity set = (SetActivity) open(R.id.rlHead);
        set.findViewById(R.id.rl_head).performClick();
        // Before the gallery, a dialog explains the permission request with the permission_des
        // string.
        host.run(200);
        Dialog dialog = AppHost.dialog();
        assertEquals(set.getString(R.string.permission_des), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.tv_yes).performClick();
        // The gallery intent is taken, not run, and answered below with a built result.
        Intent gallery = started();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // The library answers with the picked image, cropped to a file of its own.
        File cut = new File(set.getCacheDir(), "crop_avatar.png");
        // A 64 by 64 png is written as the cropped file, and the media entry points both path and
        // cut path at it.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", cut);
        LocalMedia media = new LocalMedia();
        media.setPath(cut.getPath());
        media.setCutPath(cut.getPath());
        media.setCut(true);
        media.setMimeType("image/png");
        // putIntentResult builds the selector's result intent, and receiveResult delivers it to
        // SetActivity as the reply to the gallery intent.
        shadowOf(set).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        host.run(2500);
        // The upload goes to the common upload endpoint; the account row's new avatar url is also
        // stored under headImg and loaded on both screens.
        String avatar = row("accounts", 0).get("avatar").getAsString();
        assertTrue(avatar.startsWith(server.url() + "/jeecg-boot/sys/common/static/upload/"));
        assertTrue(server.requests().contains("POST /jeecg-boot/sys/common/upload/"));
        assertEquals(avatar, PreferenceUtils.getPrefString(set, PreferenceKey.headImg));
        assertTrue(glideModel(set.findViewById(R.id.civ_img)).contains("model=" + avatar));
        assertTrue(glideModel(mineView(main, R.id.civ_img)).contains("model=" + avatar));
    }

    @Test
    public void nicknameIsSavedOnTheServerAndShownInSettings() {
        mineTab(OWNER, "owner123");
        open(R.id.rl_set_system);
        Activity edit = open(R.id.rl_name);
        assertTrue(edit instanceof EditNameActivity);
        edit.findViewById(R.id.tv_add).performClick();
        // An empty nickname is refused on the device with a toast and the edit screen stays.
        assertEquals("昵称不能为空", toast());
        host.run(200);
        type(edit, R.id.et_receive_name, "王小明");
        edit.findViewById(R.id.tv_add).performClick();
        // A saved nickname returns to SetActivity, which shows it at once, and the accounts row
        // holds it as realname.
        Activity set = host.run(1500);
        assertEquals("修改成功", toast());
        assertTrue(set instanceof SetActivity);
        assertEquals("王小明", right(set, R.id.rl_name));
        assertEquals("王小明", row("accounts", 0).get("realname").getAsString());
    }

    @Test
    public void aboutUsShowsTheContactText() {
        mineTab(OWNER, "owner123");
        open(R.id.rl_set_system);
        Activity about = open(R.id.rl_about_us);
        assertTrue(about instanceof AboutUsActivity);
        // The about text is the appValue of the third appConfigs row, shown as is.
        assertEquals(row("appConfigs", 2).get("appValue").getAsString(),
                ((TextView) about.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void logoutClosesTheMainScreenAndTheNextStartGoesToLogin() {
        Activity main = mineTab(OWNER, "owner123");
        open(R.id.rl_set_system);
        Activity login = open(R.id.tv_withdraw);
        assertTrue(login instanceof LoginActivity);
        // Logout opens login, finishes the main screen and empties the stored token, so a fresh
        // launch after finishAll lands on login again.
        assertTrue(main.isFinishing() || main.isDestroyed());
        assertEquals("", PreferenceUtils.getPrefString(login, PreferenceKey.token));
        host.finishAll();
        host.launch();
        assertTrue(host.run(1500) instanceof LoginActivity);
    }

    @Test
    public void accountCancellationToastsAndOpensTheDialler() {
        mineTab(OWNER, "owner123");
        Activity set = open(R.id.rl_set_system);
        set.findViewById(R.id.rlZhuxiao).performClick();
        // Cancellation shows a toast and starts a dial intent with the service number, taken here
        // without starting it.
        assertEquals("请联系客服注销账号", toast());
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());
    }

    @Test
    public void newPhoneIsConfirmedBySmsCodeThenStoredAndShownMasked() {
        mineTab(OWNER, "owner123");
        Activity safe = open(R.id.rl_safe);
        // The masked number keeps the first 3 and last 4 digits: 13800000001 becomes 138****0001.
        assertEquals("138****0001", right(safe, R.id.rl_phone));
        Activity modify = open(R.id.rl_phone);
        assertTrue(modify instanceof ModifyPhoneActivity);
        type(modify, R.id.et_pwd, "13700000009");
        modify.findViewById(R.id.btn_code).performClick();
        host.run(500);
        Button code = modify.findViewById(R.id.btn_code);
        assertFalse(code.isEnabled());
        // Requesting a code disables the button and counts down from 60; 0.5 s in it reads 60 or
        // 59, and after 3 s more 57 to 55, allowing for timer rounding.
        assertTrue(code.getText().toString().matches("(59|60)s后重发"));
        host.run(3000);
        assertTrue(code.getText().toString().matches("(5[5-7])s后重发"));
        // The code the stub server sent to the new number is typed back.
        type(modify, R.id.et_code, server.lastSmsCode("13700000009"));
        modify.findViewById(R.id.tv_change).performClick();
        safe = host.run(1500);
        assertEquals("手机号修改成功", toast());
        assertTrue(safe instanceof SafeActivity);
        assertEquals("137****0009", right(safe, R.id.rl_phone));
        // Success returns to the security screen with the new number masked, and the accounts row
        // holds it unmasked.
        assertEquals("13700000009", row("accounts", 0).get("phone").getAsString());
    }

    @Test
    public void passwordChangeLetsOnlyTheNewPasswordLogIn() {
        mineTab(OWNER, "owner123");
        open(R.id.rl_safe);
        Activity modify = open(R.id.rl_pwd);
        assertTrue(modify instanceof ModifyPwdActivity);
        // et_pwd takes the old password, et_pwd_con the new one and et_confirm_pwd its repeat.
        type(modify, R.id.et_pwd, "owner123");
        type(modify, R.id.et_pwd_con, "newpass1");
        type(modify, R.id.et_confirm_pwd, "newpass1");
        modify.findViewById(R.id.tv_change).performClick();
        assertTrue(host.run(1500) instanceof SafeActivity);
        assertEquals("修改成功", toast());
        host.finishAll();
        // The stored token is emptied, as logout does, before logging in again with each password.
        PreferenceUtils.setPrefString(host.app(), PreferenceKey.token, "");
        assertTrue(host.login(OWNER, "owner123") instanceof LoginActivity);
        // The old password is now refused with the wrong-credentials toast, and the new one
        // reaches the main screen.
        assertEquals("用户名或密码错误", toast());
        host.finishAll();
        assertTrue(host.login(OWNER, "newpass1") instanceof MainActivity);
    }

    @Test
    public void unitNameSavedFromTheHomeTabShowsThere() {
        Activity main = host.login(OWNER, "owner123");
        // tvUnit is on the home tab, on top right after login; it opens the unit editor filled
        // with the current name.
        Activity unit = open(R.id.tvUnit);
        assertTrue(unit instanceof UserConsigneeActivity);
        assertEquals("东方砂石料场", ((EditText) unit.findViewById(R.id.et_receive_name)).getText().toString());
        type(unit, R.id.et_receive_name, "南岭石料厂");
        unit.findViewById(R.id.tv_add).performClick();
        // Saving returns to the same main activity, which shows the new name, and the
        // organizations row holds it.
        assertEquals(main, host.run(1500));
        assertEquals("修改成功", toast());
        assertEquals("南岭石料厂", row("organizations", 0).get("name").getAsString());
        assertEquals("用户单位名称:南岭石料厂", ((TextView) main.findViewById(R.id.tvUnit)).getText().toString());
    }

    @Test
    public void bellSwitchOffShowsTheDialogAndOnAgainRingsTheBell() {
        mineTab(OWNER, "owner123");
        Activity safe = open(R.id.rl_safe);
        Switch bell = safe.findViewById(R.id.btn_app);
        // The switch starts on because the organisation's appRing is 1; the tap writes 0 to the
        // server.
        assertTrue(bell.isChecked());
        bell.performClick();
        host.run(1500);
        assertEquals("修改成功", toast());
        assertEquals(0, row("organizations", 0).get("appRing").getAsInt());
        Activity main = back();
        main.findViewById(R.id.rb_home).performClick();
        host.run(500);
        // With the bell off, the home tab's bell button shows a dialog and nothing rings; the
        // dialog's tvDelete opens the presets screen.
        main.findViewById(R.id.rl_dianling).performClick();
        Dialog dialog = AppHost.dialog();
        assertTrue(server.bellRings().isEmpty());
        dialog.findViewById(R.id.tvDelete).performClick();
        Activity preset = host.run(1500);
        assertTrue(preset instanceof PresetActivity);
        bell = preset.findViewById(R.id.btn_app);
        // There the same bell switch shows off, and turning it on writes appRing 1 back.
        assertFalse(bell.isChecked());
        bell.performClick();
        host.run(1500);
        assertEquals("修改成功", toast());
        assertEquals(1, row("organizations", 0).get("appRing").getAsInt());
        // Back on the main screen the bell button now reaches the server and toasts success.
        back().findViewById(R.id.rl_dianling).performClick();
        host.run(1500);
        assertFalse(server.bellRings().isEmpty());
        assertEquals("电铃触发成功!", toast());
    }

    @Test
    public void pictureNamesAreEditedAndKeptOnTheDevice() {
        mineTab(OWNER, "owner123");
        open(R.id.rl_safe);
        Activity names = open(R.id.rl_picname);
        assertTrue(names instanceof PicNameActivity);
        String[] shown = new String[4];
        int[] rows = {R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.rl_pic4};
        for (int i = 0; i < 4; i++) {
            // Each of the four picture name rows holds an EditText; their defaults are the four
            // names checked below.
            shown[i] = ((EditText) names.findViewById(rows[i]).findViewById(R.id.et_item_title)).getText().toString();
        }
        assertEquals("磅头 磅尾 磅顶 磅房", String.join(" ", shown));
        ((EditText) names.findViewById(R.id.rl_pic1).findViewById(R.id.et_item_title)).setText("东磅头");
        names.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", toast());
        back();
        // Both screens are left and the names screen is reopened through the presets entry, so the
        // edited name must have been saved, not just held by the closed screen.
        back();
        open(R.id.rl_create);
        names = open(R.id.rl_picname);
        assertEquals("东磅头", ((EditText) names.findViewById(R.id.rl_pic1).findViewById(R.id.et_item_title)).getText().toString());
    }

    @Test
    public void savedPictureNamesCaptionThePhotosOfTheHomeListAndTheRecordScreen() {
        Activity main = host.login(OWNER, "owner123");
        View home = HomeTest.home(main);
        // The first home row's four photos are captioned with the default names.
        assertEquals("磅头 磅尾 磅顶 磅房", captions(HomeTest.list(home).getChildAt(0)));
        main.findViewById(R.id.rb_mine).performClick();
        host.run(1500);
        open(R.id.rl_safe);
        Activity names = open(R.id.rl_picname);
        ((EditText) names.findViewById(R.id.rl_pic1).findViewById(R.id.et_item_title)).setText("东磅头");
        ((EditText) names.findViewById(R.id.rl_pic2).findViewById(R.id.et_item_title)).setText("西磅尾");
        names.findViewById(R.id.tv_save).performClick();
        host.run(1000);
        back();
        main.findViewById(R.id.rb_home).performClick();
        // The refresh tab rebinds the rows, so the first one shows the two edited names beside the
        // two untouched ones.
        HomeTest.tab(home, "刷新");
        host.run(1500);
        assertEquals("东磅头 西磅尾 磅顶 磅房", captions(HomeTest.list(home).getChildAt(0)));
        HomeTest.list(home).getChildAt(0).performClick();
        // host.await is given the record screen's class and 3000 ms; that screen's photo grid must
        // use the same names.
        Activity record = host.await(GuobangActivity.class, 3000);
        host.run(1000);
        assertEquals("东磅头 西磅尾 磅顶 磅房", captions(record.getWindow().getDecorView()));
    }

    /** The captions of the first four photos of a weigh record's photo grid. */
    private static String captions(View parent) {
        // Reads the tvPicDes text of the first four child views, so the grid must have at least
        // four photos laid out.
        RecyclerView photos = parent.findViewById(R.id.recycleView);
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) {
            shown[i] = ((TextView) photos.getChildAt(i).findViewById(R.id.tvPicDes)).getText().toString();
        }
        return String.join(" ", shown);
    }

    @Test
    public void presetsHubOpensTheFourBaseListsAndPlatesOpenFromTheMineTab() {
        mineTab(OWNER, "owner123");
        // rl_create is tapped twice, first on the mine tab and then on the screen it opens, to
        // reach the hub.
        open(R.id.rl_create);
        Activity hub = open(R.id.rl_create);
        assertTrue(hub instanceof CreateConsigneeActivity);
        int[] rows = {R.id.rl_receive, R.id.rl_send, R.id.rl_goods, R.id.rl_level};
        // The hub rows open ReceiveActivity with type 0 to 3 in the order receive, send, goods,
        // level; started consumes each intent, so the hub stays on top.
        for (int type = 0; type < 4; type++) {
            hub.findViewById(rows[type]).performClick();
            Intent list = started();
            assertEquals(ReceiveActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(type, list.getIntExtra("type", -1));
        }
        back();
        // Two backs return to the main screen, whose plates row opens ReceiveActivity with type 4.
        back().findViewById(R.id.rl_cars).performClick();
        Intent plates = started();
        assertEquals(ReceiveActivity.class.getName(), plates.getComponent().getClassName());
        assertEquals(4, plates.getIntExtra("type", -1));
    }

    @Test
    public void driverPresetsHubOpensTheDriverConsigneesAndSenders() {
        mineTab("13900000001", "driver123");
        // For the driver one tap on the mine tab reaches the hub; goods and level are hidden, and
        // receive and send open ReceiveDriverActivity with types 0 and 1.
        Activity hub = open(R.id.rl_create);
        assertTrue(hub instanceof CreateConsigneeActivity);
        assertEquals(View.GONE, hub.findViewById(R.id.rl_goods).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_level).getVisibility());
        hub.findViewById(R.id.rl_receive).performClick();
        Intent list = started();
        assertEquals(ReceiveDriverActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("type", -1));
        hub.findViewById(R.id.rl_send).performClick();
        assertEquals(1, started().getIntExtra("type", -1));
    }

    // ---- rules ----

    @Test
    public void sameVersionOnTheServerIsTheLatest() throws Exception {
        // With the server offering 18 instead of 19, the check toasts that the app is current and
        // opens no dialog.
        serveVersion("18");
        Activity main = mineTab(OWNER, "owner123");
        mineView(main, R.id.checkUpdate).performClick();
        host.run(1500);
        assertEquals("当前已是最新版", toast());
        assertNull(AppHost.dialog());
    }

    @Test
    public void phoneChecksRefuseEmptyShortAndTakenNumbers() {
        mineTab(OWNER, "owner123");
        open(R.id.rl_safe);
        Activity modify = open(R.id.rl_phone);
        modify.findViewById(R.id.btn_code).performClick();
        // Empty and 10-digit numbers are refused on the device, before any sms request reaches the
        // server.
        assertEquals("请输入电话号码", toast());
        host.run(200);
        type(modify, R.id.et_pwd, "1370000000");
        modify.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(server.requests().contains("POST /jeecg-boot/api/sms/send/"));
        host.run(200);
        // 13800000002 is the station account's phone, so the server refuses it and the button
        // stays enabled with no countdown started.
        type(modify, R.id.et_pwd, "13800000002");
        modify.findViewById(R.id.btn_code).performClick();
        host.run(1500);
        assertEquals("该手机号已被使用", toast());
        assertTrue(modify.findViewById(R.id.btn_code).isEnabled());
    }

    @Test
    public void passwordChangeNeedsAMatchingConfirmationAndTheRightOldPassword() {
        mineTab(OWNER, "owner123");
        open(R.id.rl_safe);
        Activity modify = open(R.id.rl_pwd);
        type(modify, R.id.et_pwd, "owner123");
        type(modify, R.id.et_pwd_con, "newpass1");
        type(modify, R.id.et_confirm_pwd, "newpass2");
        modify.findViewById(R.id.tv_change).performClick();
        // A mismatch between the two new entries is caught on the device, with no editPassword
        // request.
        assertEquals("两次输入的新密码不一致", toast());
        assertFalse(server.requests().toString().contains("editPassword"));
        type(modify, R.id.et_pwd, "owner999");
        type(modify, R.id.et_confirm_pwd, "newpass1");
        modify.findViewById(R.id.tv_change).performClick();
        // With the wrong old password the server refuses, the edit screen stays on top and the
        // stored password is still owner123.
        assertEquals(modify, host.run(1500));
        assertEquals("旧密码输入错误", toast());
        assertEquals("owner123", row("accounts", 0).get("password").getAsString());
    }
}
