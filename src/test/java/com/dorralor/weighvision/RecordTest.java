/*
 * Drives the weigh-record screen end to end under Robolectric, against the local server the tests
 * reach through server. Each test logs in, taps a row of the home list to open GuobangActivity,
 * then reads or edits its rows, pick-list dialogs, photos and save. Values are read from
 * CommonItem fields and TextViews. Edits set the edit text directly, and each tap is followed by a
 * looper run. A save is checked twice: in the server's stored rows, and in what the reopened
 * screen or the home tabs show afterwards. Records are picked by list position, so the ids checked
 * follow from the home list's order.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.mine.GuobangActivity;
import com.dorralor.weighvision.ui.my.PictureActivity;
import com.dorralor.weighvision.ui.my.ZoomImageView;
import com.dorralor.weighvision.widget.CommonItem;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Completing a weigh record: the record screen, its pick lists, its save and the photo viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest extends AppTest {
    /**
     * The owner account most tests log in as; its unit decides which goods the goods list offers.
     */
    private static final String OWNER = "13800000001";
    private static final String OWNER_PWD = "owner123";

    // ---- jobs ----

    @Test
    public void recordLoadsWithItsWeightUnitPhotosAndFields() {
        // Position 2 is record 1, the finished one weighed in tonnes, whose gross of 35.6 and tare
        // of 12.3 later tests build on.
        GuobangActivity a = open(OWNER, OWNER_PWD, 2);
        assertEquals("京A12345", text(a, R.id.tv_car_id));
        assertEquals("重量:35.6吨", text(a, R.id.tv_weight));
        RecyclerView photos = a.findViewById(R.id.recycleView);
        assertEquals(8, photos.getAdapter().getItemCount());
        assertEquals("石子", edit(a, R.id.rl_goods_name));
        assertEquals("东方砂石一厂", right(a, R.id.rl_send));
        assertEquals("城建三公司", right(a, R.id.rl_receive));
        assertEquals("一级", edit(a, R.id.rl_level));
        assertEquals("12.3", edit(a, R.id.rl_pizhong));
        assertEquals("45.00", edit(a, R.id.rl_danjia));
        assertEquals("", edit(a, R.id.rl_beizhu));
        // isEnd 1: the finish choice is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.radioGroup).getVisibility());

        // A unit other than "2" reads as kg: the 45-day-old record 7 in the 已完成 tab.
        click(a, R.id._barBack);
        // Back closes the record and returns to MainActivity, waited for up to two seconds.
        Activity main = host.await(MainActivity.class, 2000);
        tab(main, "已完成");
        // Position 4 of the finished tab is record 7, whose weight is shown with kg instead of 吨.
        GuobangActivity kg = (GuobangActivity) tap(main, 4, GuobangActivity.class);
        assertEquals("重量:32150.0kg", text(kg, R.id.tv_weight));
    }

    @Test
    public void pickListsFillTheRowsAndCancelLeavesThem() {
        // Position 0 is record 3, the unfinished record whose save the next test checks.
        GuobangActivity a = open(OWNER, OWNER_PWD, 0);
        // Goods of the owner's unit only (碎石 belongs to A02).
        Dialog d = openList(a, R.id.rl_goods_name, "选择货名");
        // Three goods remain once the list is limited to the owner's unit.
        assertEquals(3, list(d).getAdapter().getItemCount());
        assertNull(row(d, "碎石"));
        pick(d, "水泥");
        assertEquals("水泥", edit(a, R.id.rl_goods_name));
        pick(openList(a, R.id.rl_send, "选择发货单位"), "东方砂石一厂");
        assertEquals("东方砂石一厂", right(a, R.id.rl_send));
        pick(openList(a, R.id.rl_receive, "选择收货单位"), "城建三公司");
        assertEquals("城建三公司", right(a, R.id.rl_receive));
        pick(openList(a, R.id.rl_level, "选择等级"), "二级");
        assertEquals("二级", edit(a, R.id.rl_level));

        // Choosing a row and then cancelling must dismiss the dialog and keep 二级, so a choice only
        // takes effect through the confirm button.
        d = openList(a, R.id.rl_level, "选择等级");
        row(d, "一级").performClick();
        d.findViewById(R.id.iv_cancel).performClick();
        // 300 ms gives the dismissal time to run before isShowing is read.
        host.run(300);
        assertFalse(d.isShowing());
        assertEquals("二级", edit(a, R.id.rl_level));
    }

    @Test
    public void saveSendsTheEditClosesAndReopensWithTheSavedValues() {
        GuobangActivity a = open(OWNER, OWNER_PWD, 0);
        pick(openList(a, R.id.rl_level, "选择等级"), "二级");
        field(a, R.id.rl_danjia, "40.5");
        field(a, R.id.rl_beizhu, "雨天");
        // radioBtn1 is the not-finished choice: it stores isEnd 0 below, while radioBtn2 stores 1
        // in the next test.
        click(a, R.id.radioBtn1);
        // List requests are counted before the save, so the rise below proves the home list
        // reloaded afterwards.
        int lists = count("GET /jeecg-boot/weighRecord/weighRecord/list");
        click(a, R.id.rlAdd);
        Activity main = host.await(MainActivity.class, 3000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isDestroyed());
        assertTrue(count("GET /jeecg-boot/weighRecord/weighRecord/list") > lists);

        JsonObject r = record("1800000000000000003");
        assertEquals("二级", r.get("gradeName").getAsString());
        // The grade id is stored along with the grade name; this is the id the server holds for
        // 二级.
        assertEquals("1700000000000000502", r.get("gradeId").getAsString());
        assertEquals(0, r.get("status").getAsInt());
        assertEquals(0, r.get("isEnd").getAsInt());

        // Reopening position 0 loads record 3 again from the server, so these rows show what was
        // saved.
        GuobangActivity again = (GuobangActivity) tap(main, 0, GuobangActivity.class);
        assertEquals("二级", edit(again, R.id.rl_level));
        assertEquals("40.5", edit(again, R.id.rl_danjia));
        assertEquals("雨天", edit(again, R.id.rl_beizhu));
    }

    @Test
    public void markingFinishedWithATareMovesTheRecordToTheFinishedTab() {
        // Position 1 is record 2, still unfinished, so the finish choice is shown and a tare is
        // required.
        GuobangActivity a = open(OWNER, OWNER_PWD, 1);
        field(a, R.id.rl_pizhong, "10.4");
        click(a, R.id.radioBtn2);
        click(a, R.id.rlAdd);
        Activity main = host.await(MainActivity.class, 3000);

        JsonObject r = record("1800000000000000002");
        assertEquals(1, r.get("status").getAsInt());
        assertEquals(1, r.get("isEnd").getAsInt());
        // Net is gross less tare, as in record 1 where 35.6 − 12.3 = 23.3, so the expected 18.0 is
        // a gross of 28.4 less the 10.4 tare.
        assertEquals(18.0, r.get("netWeight").getAsDouble(), 1e-9);
        // A finished record leaves the 未完成 tab and appears under 已完成; the visible texts are read
        // again after each tab switch.
        tab(main, "未完成");
        assertFalse(host.texts().contains("序号:2"));
        tab(main, "已完成");
        assertTrue(host.texts().contains("序号:2"));
    }

    @Test
    public void aPhotoOpensFittedInTheViewerAndBackClosesIt() {
        GuobangActivity a = open(OWNER, OWNER_PWD, 2);
        RecyclerView photos = a.findViewById(R.id.recycleView);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        PictureActivity viewer = host.await(PictureActivity.class, 2000);
        ZoomImageView zoom = viewer.findViewById(R.id.zoom_view);
        // The picture loads asynchronously, so this polls up to 100 times at 200 ms, about 20 s,
        // until the drawable is set.
        for (int i = 0; i < 100 && zoom.getDrawable() == null; i++) {
            host.run(200);
        }
        // The 320x240 photo, scaled to fit 4080x1920, then fitted whole and centred in the view.
        Bitmap shown = ((BitmapDrawable) zoom.getDrawable()).getBitmap();
        // Worked: 1920/240 = 8 is smaller than 4080/320 = 12.75, so the height binds, giving 320 ×
        // 8 = 2560 by 240 × 8 = 1920.
        assertEquals(2560, shown.getWidth());
        assertEquals(1920, shown.getHeight());
        // Mapping the bitmap's bounds through the view matrix gives where it lands: its width must
        // match the view's and its centre must sit halfway down, within one pixel.
        RectF box = new RectF(0, 0, 2560, 1920);
        zoom.getImageMatrix().mapRect(box);
        assertEquals(zoom.getWidth(), box.width(), 1);
        assertEquals(zoom.getHeight() / 2f, box.centerY(), 1);

        viewer.findViewById(R.id.ivBack).performClick();
        // Back finishes the viewer, which leaves the record screen on top.
        assertTrue(host.run(300) instanceof GuobangActivity);
    }

    @Test
    public void aStationUserSeesTheFormWithoutRemarkGradePlateAndPrice() {
        GuobangActivity a = open("13800000002", "user123", 0);
        for (int id : new int[]{R.id.rl_beizhu, R.id.rl_level, R.id.rl_chehao, R.id.rl_danjia}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.rl_goods_name, R.id.rl_send, R.id.rl_receive, R.id.rl_pizhong, R.id.rlAdd}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
    }

    // ---- rules of the save ----

    @Test
    public void saveRefusesAMissingChoiceAMissingTareAndATareOverTheGross() {
        GuobangActivity a = open(OWNER, OWNER_PWD, 1);
        // Edit requests are counted first, because none of the refused saves below may send one.
        int edits = count("/weighRecord/weighRecord/edit");
        click(a, R.id.rlAdd);
        // Record 2 is unfinished, so the first refusal asks for the finish choice before anything
        // else.
        assertEquals("请选择是否完成磅单", ShadowToast.getTextOfLatestToast());
        click(a, R.id.radioBtn2);
        click(a, R.id.rlAdd);
        assertEquals("请输入皮重", ShadowToast.getTextOfLatestToast());
        // A tare of 12000 exceeds record 2's gross of 28.4, and the toast names the record's unit,
        // tonnes.
        field(a, R.id.rl_pizhong, "12000");
        click(a, R.id.rlAdd);
        assertEquals("单位错误,当前单位: 吨", ShadowToast.getTextOfLatestToast());
        // A lone dot is not a number, so the tare is refused with a separate message.
        field(a, R.id.rl_pizhong, ".");
        click(a, R.id.rlAdd);
        assertEquals("请输入正确的皮重", ShadowToast.getTextOfLatestToast());
        // Half a second lets any request the taps started reach the server before the count is
        // taken.
        host.run(500);
        assertEquals(edits, count("/weighRecord/weighRecord/edit"));
        assertTrue(host.top() == a);
    }

    @Test
    public void aRecordThatDidNotLoadOpensNoPhotoAndSavesNothing() {
        // Logs in by hand instead of through open, so the server can be stopped after the list
        // loads but before the record loads.
        host.login(OWNER, OWNER_PWD);
        Activity main = host.await(MainActivity.class, 5000);
        RecyclerView list = main.findViewById(R.id.recycleView);
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 0; i++) {
            host.run(200);
        }
        // The connection drops before the record is opened.
        server.stop();
        // The record screen opens, but its detail request fails, so it holds no weigh data.
        GuobangActivity a = (GuobangActivity) tap(main, 0, GuobangActivity.class);
        // With no record loaded, tapping the photo gives the no-picture toast instead of opening
        // the viewer.
        click(a, R.id.riv_1);
        assertEquals("没有图片信息", ShadowToast.getTextOfLatestToast());
        click(a, R.id.radioBtn1);
        field(a, R.id.rl_pizhong, "10");
        // The choice and the tare pass their checks, yet the save stops with 未获取到过磅信息 because
        // nothing was loaded, and the screen stays open.
        click(a, R.id.rlAdd);
        assertEquals("未获取到过磅信息", ShadowToast.getTextOfLatestToast());
        assertTrue(host.run(500) == a);
    }

    @Test
    public void aFinishedRecordSavesWithoutAChoiceKeepingItsTareAndFinish() {
        // Record 1 already has isEnd 1, so its hidden finish choice is not required.
        GuobangActivity a = open(OWNER, OWNER_PWD, 2);
        field(a, R.id.rl_danjia, "47");
        click(a, R.id.rlAdd);
        host.await(MainActivity.class, 3000);
        JsonObject r = record("1800000000000000001");
        // The price is stored as typed, as the string 47.
        assertEquals("47", r.get("price").getAsString());
        assertEquals(12.3, r.get("tare").getAsDouble(), 1e-9);
        // The stored tare of 12.3 is kept, so net stays at 35.6 − 12.3 = 23.3.
        assertEquals(23.3, r.get("netWeight").getAsDouble(), 1e-9);
        assertEquals(1, r.get("isEnd").getAsInt());
    }

    @Test
    public void emptyPhotoSlotsOpenNoPicture() {
        GuobangActivity a = open(OWNER, OWNER_PWD, 1);
        RecyclerView photos = a.findViewById(R.id.recycleView);
        // Slot 5 of record 2 holds no picture, so the tap only toasts and no viewer opens.
        photos.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("没有图片信息", ShadowToast.getTextOfLatestToast());
        assertTrue(host.run(300) == a);

        // On the home list an empty slot opens the viewer, which says so and closes.
        click(a, R.id._barBack);
        Activity main = host.await(MainActivity.class, 2000);
        // 1.5 s lets the home list reload after returning.
        host.run(1500);
        RecyclerView list = main.findViewById(R.id.recycleView);
        list.scrollToPosition(0);
        host.run(300);
        // Each home row holds its own photo list under the same id recycleView, so it is looked up
        // inside the row's item view.
        RecyclerView rowPhotos = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycleView);
        rowPhotos.findViewHolderForAdapterPosition(5).itemView.performClick();
        host.run(300);
        // This toast, 没有图片, comes from the viewer and differs from the record screen's 没有图片信息.
        assertEquals("没有图片", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MainActivity);
    }

    // ---- helpers ----

    /** Logs in and taps the row at the given place of the home tab's list (today: records 3, 2, 1). */
    private GuobangActivity open(String phone, String password, int position) {
        host.login(phone, password);
        Activity main = host.await(MainActivity.class, 5000);
        RecyclerView list = main.findViewById(R.id.recycleView);
        // Waits up to 20 × 200 ms = 4 s until the list holds more rows than position, so the row
        // to tap exists.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() <= position; i++) {
            host.run(200);
        }
        return (GuobangActivity) tap(main, position, GuobangActivity.class);
    }

    /**
     * Taps a list row and returns the activity it opens, after a further second so that screen can
     * finish loading.
     */
    private Activity tap(Activity main, int position, Class<? extends Activity> next) {
        RecyclerView list = main.findViewById(R.id.recycleView);
        // Scrolling first lays the row out, since RecyclerView gives no view holder for positions
        // that are not laid out.
        list.scrollToPosition(position);
        host.run(300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity a = host.await(next, 3000);
        host.run(1000);
        return a;
    }

    private void tab(Activity main, String name) {
        // A tab is found by its visible text anywhere under mag_view, then given 1.5 s to load its
        // list.
        find(main.findViewById(R.id.mag_view), name).performClick();
        host.run(1500);
    }

    private Dialog openList(Activity a, int rowId, String title) {
        a.findViewById(rowId).performClick();
        host.run(1000);
        // The title check confirms that the dialog AppHost returns is the one this row opened.
        Dialog d = AppHost.dialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        return d;
    }

    private static RecyclerView list(Dialog d) {
        return d.findViewById(R.id.rv_list);
    }

    /** The list's row showing the given name. */
    private static View row(Dialog d, String name) {
        // Compares each position's tv_name text exactly, in order, and returns null when no row
        // matches.
        RecyclerView list = list(d);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) v.findViewById(R.id.tv_name)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private void pick(Dialog d, String name) {
        // Tapping a row only selects it; tv_select confirms the choice and writes the value into
        // the screen's row.
        row(d, name).performClick();
        host.run(100);
        d.findViewById(R.id.tv_select).performClick();
        host.run(300);
    }

    /**
     * Counts logged requests that contain the given text, so a path given without a method matches
     * any method.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.contains(request)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Looks up the server's stored row by id, or returns null when none matches.
     */
    private JsonObject record(String id) {
        for (JsonObject r : server.rows("weighRecords")) {
            if (id.equals(r.get("id").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** A tap, then the looper runs (ButterKnife takes one click per frame). */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        host.run(100);
    }

    /**
     * Sets the edit text directly, with no click and no looper run afterwards.
     */
    private static void field(Activity a, int id, String value) {
        ((CommonItem) a.findViewById(id)).etNextHint.setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String edit(Activity a, int id) {
        return ((CommonItem) a.findViewById(id)).etNextHint.getText().toString();
    }

    private static String right(Activity a, int id) {
        return ((CommonItem) a.findViewById(id)).rightText.getText().toString();
    }

    /**
     * Depth-first search, checking each node before its children, for the first TextView whose
     * text equals the given one exactly; returns null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
