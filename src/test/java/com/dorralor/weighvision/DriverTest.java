/*
 * Runs the driver's flows from login, mostly through clicks. loginDriver signs in and waits for
 * the first date tab. until polls host.run in 100 ms steps while a test waits for a request or a
 * screen change. The home page's date tabs are CarFragment pages told apart by their "data"
 * argument, 1 to 4, and list(main, tab) gives the RecyclerView of one. rows rebinds every adapter
 * position into a fresh holder, so rows off screen are read too. pick, fill, save, right and input
 * work the order screen's CommonItem rows and unit pickers. count and order read the stub server's
 * log and stored orders.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.fragment.CarFragment;
import com.dorralor.weighvision.ui.main.HomeDriverFragment;
import com.dorralor.weighvision.ui.main.MineDriverFragment;
import com.dorralor.weighvision.ui.mine.CreateConsigneeActivity;
import com.dorralor.weighvision.ui.mine.CreateReceiveDriverActivity;
import com.dorralor.weighvision.ui.mine.GuoBangDriverActivity;
import com.dorralor.weighvision.ui.mine.ReceiveDriverActivity;
import com.dorralor.weighvision.ui.mine.SetActivity;
import com.dorralor.weighvision.ui.my.ScanActivity;
import com.dorralor.weighvision.widget.CommonItem;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The driver's screens, from the app's start as driver 13900000001. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverTest extends AppTest {

    /**
     * LoginActivity.type is a static field, so it keeps its value from one test to the next in the
     * same JVM. JUnit runs this before AppTest.stopServer.
     */
    @After
    public void freshProcess() {
        // A new process starts with the login type unset.
        LoginActivity.type = 0;
        // ButterKnife's click debouncing waits for the main looper before it takes clicks again.
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as the driver and waits for the first date tab to list its orders. */
    private Activity loginDriver() {
        // host.login's return value is not used because the driver's MainActivity may appear
        // later. It is awaited for up to 5000 ms instead.
        host.login("13900000001", "driver123");
        MainActivity main = host.await(MainActivity.class, 5000);
        // Returns only after the first tab has at least one row, so callers can click position 0
        // right away.
        until(() -> rows(list(main, 1)).size() > 0);
        return main;
    }

    /**
     * The driver's home must hold both driver fragments and hide the statistics tab. It must list
     * today's two orders with their weights and load their photos from the server. Each
     * pull-to-refresh must cause exactly one more list request.
     */
    @Test
    public void driverHomeListsTodaysOrdersWithPhotosAndPullToRefreshReloads() {
        Activity main = loginDriver();
        assertTrue(main instanceof MainActivity);
        assertTrue(fragment(main, HomeDriverFragment.class) != null);
        assertTrue(fragment(main, MineDriverFragment.class) != null);
        // the owner's statistics are not on the driver's API
        assertEquals(View.GONE, main.findViewById(R.id.rb_rank).getVisibility());
        List<String> rows = rows(list(main, 1));
        assertEquals(2, rows.size());
        // Passing the row text as the assertion message shows the actual row when the check fails.
        assertTrue(rows.get(0), rows.get(0).startsWith("京A12345 未完成") && rows.get(0).contains("重量:36100kg"));
        assertTrue(rows.get(1), rows.get(1).contains("序号:1") && rows.get(1).contains("货号:SZ-5001")
                && rows.get(1).contains("毛重:35600kg") && rows.get(1).contains("皮重:12300kg")
                && rows.get(1).contains("净重:23300kg"));
        // The first row's photo strip must be visible, and the server log must show its picture
        // being fetched.
        View photos = list(main, 1).getChildAt(0).findViewById(R.id.ll_line3);
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertTrue(server.requests().contains("GET /jeecg-boot/sys/common/static/pic/d5002-1.png"));

        // loads is the number of today's list requests before the pull, the base for the
        // exactly-one-more check.
        int loads = count("GET /prod-api/system/order/getList?type=1");
        pullDown(fragment(main, 1).getView().findViewById(R.id.srl_view));
        until(() -> count("GET /prod-api/system/order/getList?type=1") > loads);
        // the next pull takes only once this refresh has finished
        until(() -> ((SmartRefreshLayout) fragment(main, 1).getView().findViewById(R.id.srl_view)).getState() == RefreshState.None);
        assertEquals(loads + 1, count("GET /prod-api/system/order/getList?type=1"));
        assertEquals(2, rows(list(main, 1)).size());

        // a reply with no body leaves the list as it was
        server.emptyReplyOnce("/prod-api/system/order/getList");
        pullDown(fragment(main, 1).getView().findViewById(R.id.srl_view));
        // Waits for the second pull's request, then 500 ms more for its empty reply to be handled
        // before counting rows.
        until(() -> count("GET /prod-api/system/order/getList?type=1") > loads + 1);
        host.run(500);
        assertEquals(2, rows(list(main, 1)).size());
    }

    /**
     * Tabs 1 to 4 must each request their own type and show 2, 1, 4 and 5 rows. The 序号 checks show
     * which orders fall in each period. Tab 2 lacks 序号:1 but has 序号:3. Tab 3 adds 序号:4. Only tab 4
     * has 序号:5. No tab has 序号:6.
     */
    @Test
    public void eachDateTabAsksForItsPeriodAndListsThoseOrders() {
        Activity main = loginDriver();
        String[] tabs = {"今日", "昨日", "近7天", "近30天"};
        int[] sizes = {2, 1, 4, 5};
        for (int i = 0; i < 4; i++) {
            click(main, tabs[i]);
            int tab = i + 1;
            until(() -> rows(list(main, tab)).size() > 0);
            assertTrue(server.requests().contains("GET /prod-api/system/order/getList?type=" + tab));
            List<String> rows = rows(list(main, tab));
            assertEquals(tabs[i], sizes[i], rows.size());
            assertEquals(tabs[i], i != 1, rows.toString().contains("序号:1"));
            assertEquals(tabs[i], i >= 1, rows.toString().contains("序号:3"));
            assertEquals(tabs[i], i >= 2, rows.toString().contains("序号:4"));
            assertEquals(tabs[i], i == 3, rows.toString().contains("序号:5"));
            assertFalse(rows.toString().contains("序号:6"));
        }
    }

    @Test
    public void orderDetailShowsTheOrderAndThePickedUnitsFillTheirRows() {
        GuoBangDriverActivity detail = openOpenOrder();
        assertTrue(server.requests().contains("GET /prod-api/system/order/getInfoNew/?transOrderId=5002"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_car_id)).getText().toString());
        assertEquals("重量:36100kg", ((TextView) detail.findViewById(R.id.tv_weight)).getText().toString());
        // until fails the test if any of the four photos does not match within 8 s.
        for (int id : new int[]{R.id.riv_1, R.id.riv_2, R.id.riv_3, R.id.riv_4}) {
            // the stub's photo, a truck on a grey road strip, once Glide has replaced the placeholder
            ImageView photo = detail.findViewById(id);
            until(() -> {
                Bitmap shown = photo.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photo.getDrawable()).getBitmap() : null;
                return shown != null && shown.getPixel(2, shown.getHeight() - 2) == 0xFF5A5A5A;
            });
        }
        pick(detail, R.id.rl_send, "选择发货单位", "北岭采石场");
        pick(detail, R.id.rl_receive, "选择收货单位", "恒达混凝土");
        assertEquals("北岭采石场", right(detail, R.id.rl_send));
        assertEquals("恒达混凝土", right(detail, R.id.rl_receive));
    }

    /**
     * After a save the screen must finish, and stored order 5002 must hold the picked names with
     * their ids and the four typed fields. Reopening the order must show the saved values again,
     * which shows they were loaded back from the server.
     */
    @Test
    public void savingTheOrderSendsItClosesTheScreenAndReopeningShowsTheSavedValues() {
        GuoBangDriverActivity detail = openOpenOrder();
        pick(detail, R.id.rl_send, "选择发货单位", "北岭采石场");
        pick(detail, R.id.rl_receive, "选择收货单位", "城建三公司");
        fill(detail, "碎石", "二级", "SS-9", "夜班");
        detail.findViewById(R.id.tv_add).performClick();
        until(detail::isFinishing);
        JsonObject order = order(5002);
        assertEquals("北岭采石场", order.get("deliveryName").getAsString());
        assertEquals(2, order.get("deliveryId").getAsInt());
        assertEquals("城建三公司", order.get("consigneeName").getAsString());
        assertEquals(1, order.get("consigneeId").getAsInt());
        assertEquals("碎石 二级 SS-9 夜班", order.get("goodsName").getAsString() + " " + order.get("gradeName").getAsString()
                + " " + order.get("goodsNo").getAsString() + " " + order.get("remark").getAsString());

        // MainActivity is in front again once the detail has finished, so openOpenOrder reuses it
        // rather than logging in again.
        GuoBangDriverActivity again = openOpenOrder();
        assertEquals("北岭采石场", right(again, R.id.rl_send));
        assertEquals("城建三公司", right(again, R.id.rl_receive));
        assertEquals("碎石", input(again, R.id.rl_goods_name));
        assertEquals("夜班", input(again, R.id.rl_beizhu));
    }

    /**
     * fill(copyOf(values, i)) fills the first i fields. With i=0 nothing is typed and the goods
     * prompt appears. With i=1 only goods is typed and the grade prompt appears, and so on up to
     * i=3, where only the remark is missing. No POST may be sent at any step.
     */
    @Test
    public void savingAsksForEachMissingFieldInTurnAndSendsNothingUntilAllAreThere() {
        GuoBangDriverActivity detail = openOpenOrder();
        assertEquals("请选择发货单位", save(detail));
        pick(detail, R.id.rl_send, "选择发货单位", "东方砂石一厂");
        assertEquals("请选择收货单位", save(detail));
        pick(detail, R.id.rl_receive, "选择收货单位", "城建三公司");
        String[] values = {"石子", "一级", "SZ-1", "备注"};
        String[] asks = {"请输入货名", "请输入等级", "请输入货号", "请输入备注"};
        for (int i = 0; i < 4; i++) {
            fill(detail, Arrays.copyOf(values, i));
            assertEquals(asks[i], save(detail));
        }
        assertFalse(detail.isFinishing());
        assertEquals(0, count("POST /prod-api/system/order"));
    }

    /**
     * The order is withdrawn on the stub server before its row is tapped. The save's POST is still
     * sent, but the detail must stay in front afterwards.
     */
    @Test
    public void anOrderWithdrawnBeforeItOpensStaysOpenOnSave() {
        Activity main = loginDriver();
        server.cancelOrder("5002");
        list(main, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        GuoBangDriverActivity detail = host.await(GuoBangDriverActivity.class, 2000);
        until(() -> count("GET /prod-api/system/order/getInfoNew") > 0);
        host.run(500);
        pick(detail, R.id.rl_send, "选择发货单位", "北岭采石场");
        pick(detail, R.id.rl_receive, "选择收货单位", "城建三公司");
        fill(detail, "碎石", "二级", "SS-9", "夜班");
        detail.findViewById(R.id.tv_add).performClick();
        until(() -> count("POST /prod-api/system/order") > 0);
        assertTrue(host.run(500) == detail);
    }

    /**
     * Each case holds a name already listed, a new name, the empty-name prompt and the POST path.
     * That path is sent twice: once for the refused duplicate and once for the accepted new name.
     */
    @Test
    public void consigneesAndSendersListAndANewOneShowsOnReturn() {
        loginDriver().findViewById(R.id.rb_mine).performClick();
        host.run(500).findViewById(R.id.rl_create).performClick();
        Activity hub = host.await(CreateConsigneeActivity.class, 2000);
        String[][] cases = {{"城建三公司", "南港建材", "请输入收货单位名称", "POST /prod-api/system/consignee"},
                {"东方砂石一厂", "西山石料厂", "请输入发货单位名称", "POST /prod-api/system/delivery"}};
        int[] rows = {R.id.rl_receive, R.id.rl_send};
        for (int i = 0; i < 2; i++) {
            hub.findViewById(rows[i]).performClick();
            ReceiveDriverActivity list = host.await(ReceiveDriverActivity.class, 2000);
            host.run(1000);
            assertTrue(host.texts().contains(cases[i][0]));
            list.findViewById(R.id.tv_create).performClick();
            Activity create = host.await(CreateReceiveDriverActivity.class, 2000);
            create.findViewById(R.id.tv_add).performClick();
            host.run(300);
            assertEquals(cases[i][2], ShadowToast.getTextOfLatestToast());
            // a name already in the list is refused by the server
            ((EditText) create.findViewById(R.id.et_receive_name)).setText(cases[i][0]);
            create.findViewById(R.id.tv_add).performClick();
            host.run(1000);
            assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
            assertTrue(host.top() == create);
            ((EditText) create.findViewById(R.id.et_receive_name)).setText(cases[i][1]);
            create.findViewById(R.id.tv_add).performClick();
            String added = cases[i][1];
            // The condition itself runs the app. It holds once the list is back in front and shows
            // the added name.
            until(() -> host.run(100) == list && host.texts().contains(added));
            assertEquals(2, count(cases[i][3]));
            assertTrue(host.texts().contains(cases[i][1]));
            list.finish();
            host.run(500);
        }
    }

    /**
     * The permission is granted and a back camera registered so that ScanActivity can open camera
     * 0. surfaceCreated is called on the fake holder's callbacks by hand, iterating a copy of the
     * list in case a callback changes it.
     */
    @Test
    public void scanReadsAQrCodeFromTheCameraAndTheHomeTabToastsIt() throws Exception {
        Activity main = loginDriver();
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        main.findViewById(R.id.rl_scan).performClick();
        ScanActivity scan = host.await(ScanActivity.class, 2000);
        assertEquals(0, count("POST /prod-api/system/car/verify-equip"));
        SurfaceView preview = scan.findViewById(R.id.scan_activity_preview);
        SurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks())) {
            c.surfaceCreated(holder);
        }
        // The activity's private camera is read to learn the preview size, so the frame built
        // below matches the buffer the preview expects.
        Field f = ScanActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Delivers the frame through the preview callback, as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(qrFrame("dev-a01-cam1", size.width, size.height));
        until(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Robolectric does not pass a finished activity's result back on its own, so scan's result
        // code and intent are handed to main here.
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        host.run(500);
        assertEquals("dev-a01-cam1", ShadowToast.getTextOfLatestToast());
        // the scanned code is sent to be verified (the stub knows the camera, so no error toast)
        assertEquals(1, count("POST /prod-api/system/car/verify-equip"));
    }

    /**
     * The mine tab shows the driver's name and id. The presets screen shows the consignee row but
     * hides goods. Logging out from settings empties the token and resets both the static type and
     * the stored "type" preference to 0.
     */
    @Test
    public void mineTabShowsTheDriverOpensThePresetsAndTheSettingsWhereTheDriverLogsOut() {
        Activity main = loginDriver();
        main.findViewById(R.id.rb_mine).performClick();
        host.run(500);
        assertEquals("王强", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID:101", ((TextView) main.findViewById(R.id.tv_user_id)).getText().toString());
        main.findViewById(R.id.rl_create).performClick();
        Activity presets = host.await(CreateConsigneeActivity.class, 2000);
        assertEquals(View.VISIBLE, presets.findViewById(R.id.rl_receive).getVisibility());
        assertEquals(View.GONE, presets.findViewById(R.id.rl_goods).getVisibility());
        presets.finish();
        host.run(300);

        main.findViewById(R.id.rl_set_system).performClick();
        Activity set = host.await(SetActivity.class, 2000);
        set.findViewById(R.id.tv_withdraw).performClick();
        assertTrue(host.await(LoginActivity.class, 2000) instanceof LoginActivity);
        assertEquals("", PreferenceUtils.getPrefString(host.app(), PreferenceKey.token));
        assertEquals(0, LoginActivity.type);
        assertEquals(0, PreferenceUtils.getPrefInt(host.app(), "type"));
    }

    /**
     * The static type is cleared before the relaunch. Landing on the driver home with one more
     * driver list request and no owner record request therefore shows that the role came from what
     * was stored.
     */
    @Test
    public void restartWithTheStoredTokenOpensTheDriverHomeOnTheDriverApi() {
        loginDriver();
        host.finishAll();
        LoginActivity.type = 0; // the process ends; the next one starts with the static unset
        int ownerCalls = count("GET /jeecg-boot/weighRecord/weighRecord/list/");
        int driverCalls = count("GET /prod-api/system/order/getList?type=1");
        host.launch();
        MainActivity main = host.await(MainActivity.class, 3000);
        assertTrue(fragment(main, HomeDriverFragment.class) != null);
        until(() -> count("GET /prod-api/system/order/getList?type=1") > driverCalls);
        host.run(500);
        assertEquals(driverCalls + 1, count("GET /prod-api/system/order/getList?type=1"));
        assertEquals(ownerCalls, count("GET /jeecg-boot/weighRecord/weighRecord/list/"));
        assertEquals(2, rows(list(main, 1)).size());
    }

    // ---- helpers ----

    /** A finger drags the list down and lets go. */
    private void pullDown(View v) {
        // Presses at y=20, then moves 25 px every 16 ms, 20 times, to reach y=520, and lifts there
        // at 400 ms: a 500 px drag. host.run(0) between moves lets the work each move posts run.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + i * 25, 0));
            host.run(0);
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 520, 0));
    }

    /** Today's open order (5002, first row of the first tab) opened from the driver home. */
    private GuoBangDriverActivity openOpenOrder() {
        // Reuses main when it is already in front, which is the case after a previous detail has
        // closed.
        Activity main = host.top() instanceof MainActivity ? host.top() : loginDriver();
        list(main, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        GuoBangDriverActivity detail = host.await(GuoBangDriverActivity.class, 2000);
        // Waits until the detail is in front and tv_weight has been filled from the getInfoNew
        // reply, then gives the rest of the reply 500 ms.
        until(() -> host.run(100) == detail && ((TextView) detail.findViewById(R.id.tv_weight)).getText().toString().startsWith("重量"));
        host.run(500);
        return detail;
    }

    /** Opens the unit picker of the row, taps the named unit and confirms. */
    private void pick(Activity detail, int row, String title, String name) {
        detail.findViewById(row).performClick();
        // The picker's units come from the server, so this waits until the named unit has been
        // laid out in the dialog.
        until(() -> AppHost.dialog() != null && find(AppHost.dialog().getWindow().getDecorView(), name) != null);
        Dialog dialog = AppHost.dialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        click(dialog.getWindow().getDecorView(), name);
        dialog.findViewById(R.id.tv_select).performClick();
        host.run(300);
    }

    /** Goods, grade, goods no. and remark, as many as given; the rest left empty. */
    private static void fill(Activity detail, String... values) {
        // The rows are in the same order as the values: goods, grade, goods number, remark.
        int[] rows = {R.id.rl_goods_name, R.id.rl_level, R.id.rl_goods_num, R.id.rl_beizhu};
        for (int i = 0; i < rows.length; i++) {
            ((CommonItem) detail.findViewById(rows[i])).etNextHint.setText(i < values.length ? values[i] : "");
        }
    }

    private String save(Activity detail) {
        // Reset first so that a save which shows no toast returns null rather than an earlier
        // toast.
        ShadowToast.reset();
        detail.findViewById(R.id.tv_add).performClick();
        host.run(300);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String right(Activity a, int id) {
        return ((CommonItem) a.findViewById(id)).rightText.getText().toString();
    }

    private static String input(Activity a, int id) {
        return ((CommonItem) a.findViewById(id)).etNextHint.getText().toString();
    }

    /**
     * Searches the stub's stored driver orders in turn and fails the test if none has the id.
     */
    private JsonObject order(int transOrderId) {
        for (JsonObject o : server.rows("driverOrders")) {
            if (o.get("transOrderId").getAsInt() == transOrderId) {
                return o;
            }
        }
        throw new AssertionError("no order " + transOrderId);
    }

    /** Lets the app run until the condition holds (at most 8 s of its time). */
    private void until(BooleanSupplier condition) {
        // At most 80 runs of 100 ms. The final assertion checks the condition once more, so one
        // that first holds after the last run still passes.
        for (int t = 0; t < 8000 && !condition.getAsBoolean(); t += 100) {
            host.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts by prefix, so a request given without its query or trailing parts matches every
     * request that starts with it.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.startsWith(request)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first fragment of the type among those the support manager holds, or null if
     * there is none.
     */
    private static <F extends Fragment> F fragment(Activity main, Class<F> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The date tab's page: CarFragment.newInstance(tab). */
    private static CarFragment fragment(Activity main, int tab) {
        // Pages are told apart by the "data" argument. A tab with no page fails the test rather
        // than returning null.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment && f.getArguments().getInt("data") == tab) {
                return (CarFragment) f;
            }
        }
        throw new AssertionError("no page for tab " + tab);
    }

    private static RecyclerView list(Activity main, int tab) {
        return fragment(main, tab).getView().findViewById(R.id.rv_list);
    }

    /** Each row of the list as its visible texts joined by spaces (bound into a fresh holder). */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView rv) {
        // Each position is bound into a freshly created holder rather than read from the laid-out
        // views, so rows off screen count too. A row whose only text is the empty-list placeholder
        // is skipped, so an empty list gives an empty result.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            List<String> texts = new ArrayList<>();
            texts(h.itemView, texts);
            if (!texts.equals(Arrays.asList("暂无数据"))) {
                out.add(String.join(" ", texts));
            }
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        // A view that is not visible is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Walks the tree depth first and keeps only texts that are non-blank after trimming.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing the text (or the row holding it that takes the tap). */
    private static void click(View root, String text) {
        // Climbs from the view that shows the text to the nearest ancestor with a click listener.
        // If none has one, it clicks the top view it reached.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // Matches the exact full text and returns the first match in depth-first order, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A camera preview frame (NV21) showing the QR code of the text: the luminance plane, then grey chroma. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // For a 640x480 preview: side is 360, the frame is 460800 bytes, and the code sits 140 px
        // from the left and 60 px from the top. Only the first width*height bytes, the luminance
        // plane, are written per pixel. The remaining half-plane keeps the 0x80 fill.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && m.get(x - left, y - top);
                frame[y * width + x] = (byte) (dark ? 0x10 : 0xEB);
            }
        }
        return frame;
    }
}
