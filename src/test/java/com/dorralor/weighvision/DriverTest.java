package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorralor.weighvision.ui.mine.SetActivity;
import com.dorralor.weighvision.ui.my.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The driver's screens (issue 11), from the app's start as driver 13900000001. */
public class DriverTest extends AppTest {

    @After
    public void freshProcess() {
        // A new process starts with the login type unset.
        LoginActivity.type = 0;
    }

    private Activity loginDriver() {
        Activity main = host.login("13900000001", "driver123");
        host.run(1500);
        return main;
    }

    @Test
    public void driverHomeListsTodaysOrdersWithPhotosAndPullToRefreshReloads() {
        Activity main = loginDriver();
        assertTrue(main instanceof MainActivity);
        assertTrue(fragment(main, HomeDriverFragment.class) != null);
        assertTrue(fragment(main, MineDriverFragment.class) != null);
        List<String> rows = rows(list(main, 1));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("京A12345 未完成") && rows.get(0).contains("重量:36100kg"));
        assertTrue(rows.get(1), rows.get(1).contains("序号:1") && rows.get(1).contains("货号:SZ-5001")
                && rows.get(1).contains("毛重:35600kg") && rows.get(1).contains("皮重:12300kg")
                && rows.get(1).contains("净重:23300kg"));
        View photos = list(main, 1).getChildAt(0).findViewById(R.id.ll_line3);
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertTrue(server.requests().contains("GET /jeecg-boot/sys/common/static/pic/d5002-1.png"));

        int loads = count("GET /prod-api/system/order/getList?type=1");
        pullDown(fragment(main, 1).getView().findViewById(R.id.srl_view));
        host.run(1500);
        assertEquals(loads + 1, count("GET /prod-api/system/order/getList?type=1"));
        assertEquals(2, rows(list(main, 1)).size());
    }

    @Test
    public void eachDateTabAsksForItsPeriodAndListsThoseOrders() {
        Activity main = loginDriver();
        String[] tabs = {"今日", "昨日", "近7天", "近30天"};
        int[] sizes = {2, 1, 4, 5};
        for (int i = 0; i < 4; i++) {
            click(main, tabs[i]);
            host.run(1500);
            assertTrue(server.requests().contains("GET /prod-api/system/order/getList?type=" + (i + 1)));
            List<String> rows = rows(list(main, i + 1));
            assertEquals(tabs[i], sizes[i], rows.size());
            assertEquals(tabs[i], i == 1, rows.toString().contains("序号:3"));
            assertEquals(tabs[i], i >= 2, rows.toString().contains("序号:4"));
            assertEquals(tabs[i], i == 3, rows.toString().contains("序号:5"));
            assertFalse(rows.toString().contains("序号:6"));
        }
    }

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
        SurfaceView preview = scan.findViewById(R.id.scan_activity_preview);
        SurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks())) {
            c.surfaceCreated(holder);
        }
        Field f = ScanActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(qrFrame("dev-a01-cam1", size.width, size.height));
        for (int t = 0; t < 3000 && !scan.isFinishing(); t += 100) {
            host.run(100);
        }
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        host.run(500);
        assertEquals("dev-a01-cam1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineTabOpensThePresetsAndTheSettingsWhereTheDriverLogsOut() {
        Activity main = loginDriver();
        main.findViewById(R.id.rb_mine).performClick();
        host.run(500);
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

    @Test
    public void restartWithTheStoredTokenOpensTheDriverHomeOnTheDriverApi() {
        loginDriver();
        host.finishAll();
        LoginActivity.type = 0; // the process ends; the next one starts with the static unset
        int ownerCalls = count("GET /jeecg-boot/weighRecord/weighRecord/list/");
        int driverCalls = count("GET /prod-api/system/order/getList?type=1");
        host.launch();
        Activity main = host.run(2500);
        assertTrue(main instanceof MainActivity);
        assertTrue(fragment(main, HomeDriverFragment.class) != null);
        assertEquals(driverCalls + 1, count("GET /prod-api/system/order/getList?type=1"));
        assertEquals(ownerCalls, count("GET /jeecg-boot/weighRecord/weighRecord/list/"));
        assertEquals(2, rows(list(main, 1)).size());
    }

    /** A finger drags the list down and lets go. */
    private void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + i * 25, 0));
            host.run(0);
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 520, 0));
    }

    // ---- helpers ----

    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.startsWith(request)) {
                n++;
            }
        }
        return n;
    }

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
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
    }

    private static View find(View v, String text) {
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
