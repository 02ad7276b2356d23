/*
 * Drives the main screen from a real login against the stub server: the bottom buttons and pager,
 * the home tab's latest-record header, its filter tabs, reprint, merge, weigh mode, the recharge
 * dialog, the polling notification and the station user's reduced home. The static home, list and
 * tab helpers find the home fragment's view, its record list and a filter tab by text, and other
 * test classes reuse them. row scrolls a position into view before reading it, and opened consumes
 * the next started activity intent so each navigation is checked once.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorralor.weighvision.ui.main.HomeFragment;
import com.dorralor.weighvision.ui.mine.GuobangActivity;
import com.dorralor.weighvision.ui.mine.RechargeActivity;
import com.dorralor.weighvision.ui.mine.UserConsigneeActivity;
import com.dorralor.weighvision.ui.my.AlarmService;
import com.dorralor.weighvision.ui.my.MyTask;
import com.dorralor.weighvision.ui.my.PictureActivity;
import com.dorralor.weighvision.utils.Constants;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs and the home tab's weigh records, from the app's start. */
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest extends AppTest {
    /** Weighings added at a late hour of today come before the data file's records of today. */
    static final String TODAY = LocalDate.now().toString();

    @Test
    public void bottomButtonsSwitchThePages() {
        Activity main = host.login("13800000001", "owner123");
        ViewPager pages = main.findViewById(R.id.nsvp_main);
        main.findViewById(R.id.rb_rank).performClick();
        // The three bottom buttons map to pager pages 0, 1 and 2, clicked out of order so each
        // click must move the pager.
        assertEquals(1, pages.getCurrentItem());
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(2, pages.getCurrentItem());
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void latestRecordFillsTheTopEachTimeTheHomeTabResumes() throws Exception {
        Activity main = host.login("13800000001", "owner123");
        View home = home(main);
        assertEquals("京B67890", text(home, R.id.tv_car_id));
        assertEquals("11.2吨", text(home, R.id.tv_weight));
        // This owner gets no dialog, unlike the owner without points further down.
        assertNull(AppHost.dialog());
        // A weighing at 23:59:59 today is newer than the seeded ones, so it becomes the latest
        // record.
        server.weigh("A01", "京E55555", 42.7, TODAY + " 23:59:59");
        host.leave();
        // Leaving and coming back resumes the home tab, which must ask again for one record
        // (pageSize=1, type=0) rather than keep the first values.
        host.comeBack();
        assertEquals("京E55555", text(home, R.id.tv_car_id));
        assertEquals("42.7吨", text(home, R.id.tv_weight));
        assertTrue(server.requests().contains("GET /jeecg-boot/weighRecord/weighRecord/list/?pageNo=1&pageSize=1&type=0"));
    }

    @Test
    public void recordTabsAskForTheirFilterAndRefreshShowsTheLoadingOverlay() {
        Activity main = host.login("13800000001", "owner123");
        View home = home(main);
        assertEquals(3, list(home).getAdapter().getItemCount());
        assertEquals("京B67890", text(row(home, 0), R.id.tv_car_id));
        assertEquals("毛重:35.6吨", text(row(home, 2), R.id.tv_pi_weight));
        assertEquals("金额:1048.50元", text(row(home, 2), R.id.tvTotalPrice));
        tab(home, "未完成");
        host.run(1500);
        assertEquals(2, list(home).getAdapter().getItemCount());
        tab(home, "已完成");
        host.run(1500);
        assertEquals(6, list(home).getAdapter().getItemCount());
        // The refresh tab reloads the default type=1 list, not the finished filter picked just
        // before: the list is back to 3 rows, and type=1 page 1 has been asked twice, on entry and
        // here.
        tab(home, "刷新");
        // The loading overlay is visible right after the tap, before the looper runs, and gone
        // once the reply is handled.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_global_center_loading).getVisibility());
        host.run(1500);
        assertEquals(View.GONE, main.findViewById(R.id.fl_global_center_loading).getVisibility());
        assertEquals(3, list(home).getAdapter().getItemCount());
        String list = "GET /jeecg-boot/weighRecord/weighRecord/list/?";
        List<String> asked = server.requests();
        assertEquals(2, asked.stream().filter((list + "pageNo=1&pageSize=6&type=1")::equals).count());
        assertTrue(asked.contains(list + "pageNo=1&pageSize=6&status=0"));
        assertTrue(asked.contains(list + "pageNo=1&pageSize=6&status=1"));
    }

    @Test
    public void reprintOfAFinishedRecordSendsItToThePrinter() {
        Activity main = host.login("13800000001", "owner123");
        View home = home(main);
        tab(home, "已完成");
        host.run(1500);
        row(home, 0).findViewById(R.id.tv_buda).performClick();
        host.run(1000);
        assertEquals("磅单补打成功", ShadowToast.getTextOfLatestToast());
        // The server holds one print job whose recordId is the first finished row's id.
        assertEquals("1800000000000000001", server.printJobs().get(0).get("recordId").getAsString());

        // a tap on a row still shown while the refresh tab reloads the list does nothing
        View shown = row(home, 0);
        // The refresh tab is tapped without running the looper, so the old row view is still there
        // to be tapped.
        tab(home, "刷新");
        shown.findViewById(R.id.tv_buda).performClick();
        host.run(1500);
        assertEquals(1, server.printJobs().size());
    }

    @Test
    public void mergingTwoTickedRecordsShowsTheMergedRecord() {
        Activity main = host.login("13800000001", "owner123");
        View home = home(main);
        View merge = main.findViewById(R.id.rlHebing);
        // The merge button stays hidden until a row is ticked.
        assertEquals(View.GONE, merge.getVisibility());
        row(home, 0).findViewById(R.id.checkBox).performClick();
        row(home, 1).findViewById(R.id.checkBox).performClick();
        // scrolled away, the first row's view is reused for the third record
        list(home).getAdapter().bindViewHolder(list(home).getChildViewHolder(row(home, 0)), 2);
        // Ticks must follow the records, not the recycled views: after the rebind, records 0 and 1
        // are still the two selected.
        assertEquals(View.VISIBLE, merge.getVisibility());
        merge.performClick();
        host.run(2000);
        // Two records merge into one, so 3 rows become 2 and the merged record is first.
        assertEquals(2, list(home).getAdapter().getItemCount());
        View merged = row(home, 0);
        assertEquals("毛重:28.4吨", text(merged, R.id.tv_pi_weight));
        assertEquals("皮重:11.2吨", text(merged, R.id.tv_receive));
        // Net weight is gross minus tare: 28.4 - 11.2 = 17.2.
        assertEquals("净重:17.2吨", text(merged, R.id.tv_jing_weight));
        assertEquals(View.VISIBLE, merged.findViewById(R.id.tv_buda).getVisibility());
        assertEquals(7, server.rows("weighRecords").stream().filter(r -> r.get("sysOrgCode").getAsString().equals("A01")).count());
    }

    @Test
    public void unitLineAndWeighModeSurviveARestart() {
        Activity main = host.login("13800000001", "owner123");
        View home = home(main);
        assertEquals("用户单位名称:东方砂石料场", text(home, R.id.tvUnit));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivMode1).getVisibility());
        home.findViewById(R.id.btnMode2).performClick();
        host.run(1000);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // finishAll and launch start the app afresh; the mode picked before must still show, with
        // ivMode1 INVISIBLE rather than GONE.
        host.finishAll();
        host.launch();
        // The activity run yields after the new launch must be the main screen, since home looks
        // up its fragments.
        home = home(host.run(2500));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ivMode1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivMode2).getVisibility());
        home.findViewById(R.id.tvUnit).performClick();
        opened(UserConsigneeActivity.class);
    }

    @Test
    public void ownerWithoutPointsGetsTheBlockingRechargeDialog() throws Exception {
        Activity main = host.login("13800000003", "owner456");
        // 13800000003 is the owner without points; the dialog is up right after login with the
        // annual-fee text.
        Dialog dialog = AppHost.dialog();
        assertNotNull(dialog);
        assertTrue(host.texts().contains("年费到期,请充值!～"));
        dialog.findViewById(R.id.tv_yes).performClick();
        opened(RechargeActivity.class);
        host.leave();
        host.comeBack();
        // After leaving and coming back the dialog is shown again, and even cancel leads to the
        // recharge screen.
        AppHost.dialog().findViewById(R.id.tv_cancel).performClick();
        opened(RechargeActivity.class);
    }

    @Test
    public void newRecordOnTheServerPostsOneNotification() {
        Constants.recordLast = null; // a new process has seen no record yet
        host.login("13800000001", "owner123");
        // An owner's login starts AlarmService.
        assertEquals(AlarmService.class.getName(), shadowOf(host.app()).getNextStartedService().getComponent().getClassName());
        NotificationManager notices = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each poll runs MyTask once on the test thread; two polls with no new weighing post
        // nothing, even though recordLast started at null.
        poll();
        poll();
        assertEquals(0, shadowOf(notices).size());
        server.weigh("A01", "京E55555", 42.7, TODAY + " 23:59:59");
        poll();
        // One new weighing and one poll give exactly one notification.
        assertEquals(1, shadowOf(notices).size());
        Notification n = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("称重提醒", shadowOf(n).getContentTitle().toString());
        // Its tap intent must be an immutable PendingIntent.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
    }

    @Test
    public void stationUserSeesHeightAndNoRankVideoOrUnit() {
        Activity main = host.login("13800000002", "user123");
        View home = home(main);
        // The station user 13800000002 gets no rank button, the height line, no centre view, no
        // unit line and no alarm service.
        assertEquals(View.GONE, main.findViewById(R.id.rb_rank).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvHeight).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.centerView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvUnit).getVisibility());
        assertNull(shadowOf(host.app()).getNextStartedService());
    }

    @Test
    public void rowsOpenTheirRecordAndPhotosOpenThePicture() {
        Activity main = host.login("13800000001", "owner123");
        View home = home(main);
        row(home, 0).performClick();
        // Rows open GuobangActivity with the record id: row 0 carries the id ending 003 and row 2
        // the one ending 001.
        assertEquals("1800000000000000003", opened(GuobangActivity.class).getStringExtra("id"));
        row(home, 2).performClick();
        assertEquals("1800000000000000001", opened(GuobangActivity.class).getStringExtra("id"));
        RecyclerView photos = row(home, 0).findViewById(R.id.recycleView);
        // Child 1 is the record's second photo; its full url is the server address plus the static
        // pic path.
        photos.getChildAt(1).performClick();
        assertEquals(server.url() + "/jeecg-boot/sys/common/static/pic/r3-2.png", opened(PictureActivity.class).getStringExtra("url"));
    }

    // ---- helpers ----

    private void poll() {
        // MyTask runs directly rather than from the alarm, then the host gets a second to handle
        // the reply.
        new MyTask().run();
        host.run(1000);
    }

    static View home(Activity main) {
        // Searches the main activity's fragments for the home fragment and returns its view; an
        // AssertionError names the activity when none is attached.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab on " + main);
    }

    static String text(View parent, int id) {
        // Fails with a ClassCastException if the view is not a TextView, or a NullPointerException
        // if the id is missing under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static RecyclerView list(View home) {
        return home.findViewById(R.id.recycleView);
    }

    /** The row at the position, scrolled into view. */
    View row(View home, int position) {
        // Scrolling then running the host for zero time lays the row out; without it
        // findViewHolderForAdapterPosition returns null for an off-screen position.
        list(home).scrollToPosition(position);
        host.run(0);
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    static void tab(View home, String title) {
        View tabs = home.findViewById(R.id.mag_view);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the title, ignoring case, so
        // the first match in the tab bar is clicked and a missing title throws
        // IndexOutOfBoundsException.
        tabs.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The screen the app asked to open, taken so the host does not start it. */
    Intent opened(Class<?> screen) {
        // Each call consumes one intent, so two checks in a row need two starts; with none queued
        // this throws NullPointerException.
        Intent i = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }
}
