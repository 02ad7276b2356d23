/*
 * Tests the rank tab's screens as the owner, tapping their controls as a user would. Each test
 * checks the rows the list adapter holds, the totals shown, and the query of the latest
 * weighRecord list request in the server's log. open() logs in and hands over to openFromTab(),
 * which opens the tab and one of its entries. pickDate() turns a date dialog's wheels,
 * pickFromList() chooses from a list dialog, and search() taps search and waits. Expected values
 * come from the stub data, often read back through server.rows(), and some tests first restart the
 * server with extra records of today.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.adapter.ListAdapter;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.main.RankFragment;
import com.dorralor.weighvision.ui.rank.CarTotalActivity;
import com.dorralor.weighvision.ui.rank.ListActivity;
import com.dorralor.weighvision.ui.rank.OtherTotalActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The rank tab: trip totals, daily / monthly / yearly reports, goods / sender / receiver totals. */
public class RankTest extends AppTest {
    /**
     * Read once when the class loads; every picked date and every expected date bound is built
     * from it.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Ids the picks must send: STONE for 石子 and SAND for 河沙 as goodsId, NORTH for 北岭采石场 as
     * deliveryId, HENGDA for 恒达混凝土 as consigneeId.
     */
    private static final String STONE = "1700000000000000201";
    private static final String SAND = "1700000000000000202";
    private static final String NORTH = "1700000000000000302";
    private static final String HENGDA = "1700000000000000402";

    @Test
    public void tripTotalsCountAndSumTheCarsRecordsOfThePickedRange() {
        Activity screen = open(R.id.tv_car_total);
        assertTrue(screen instanceof CarTotalActivity);
        // A range from yesterday through today, with plate prefix 京A, gives two trips.
        pickDate(R.id.tvStart, TODAY.minusDays(1));
        pickDate(R.id.tvEnd, TODAY);
        ((EditText) screen.findViewById(R.id.et_search)).setText("京A");
        search();
        assertEquals("2", text(R.id.tv_car_total));
        // The expected total is built by the same double additions starting from 0.0, so it
        // matches the screen's text even when the sum carries rounding digits.
        assertEquals(String.valueOf(0.0 + 35.6 + 40.2), text(R.id.tv_goods_total));
        assertEquals(Arrays.asList("1800000000000000001", "1800000000000000004"), shownIds());

        ((EditText) screen.findViewById(R.id.et_search)).setText("粤Z");
        // With 粤Z nothing matches: the count reads 0, the empty view shows and the list is hidden.
        search();
        assertEquals("0", text(R.id.tv_car_total));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_kong).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.hs_list).getVisibility());
    }

    @Test
    public void tripTotalsSendTheWholeDaysOfTheRangeAndNoBoundForAnUnpickedDate() {
        Activity screen = open(R.id.tv_car_total);
        ((EditText) screen.findViewById(R.id.et_search)).setText("京A12345");
        // With no date picked, the request carries carNo with no date bounds, and all four of that
        // car's trips count.
        search();
        Map<String, String> sent = lastList();
        assertEquals("京A12345", sent.get("carNo"));
        assertFalse(sent.containsKey("startDate") || sent.containsKey("endDate"));
        assertEquals("4", text(R.id.tv_car_total));

        LocalDate day = TODAY.minusDays(12);
        pickDate(R.id.tvStart, day);
        pickDate(R.id.tvEnd, day);
        // One day picked as both start and end still asks for the whole day, 00:00:00 to 23:59:59,
        // and for the first page of 15.
        search();
        sent = lastList();
        assertEquals(day + " 00:00:00", sent.get("startDate"));
        assertEquals(day + " 23:59:59", sent.get("endDate"));
        assertEquals("15", sent.get("pageSize"));
        assertEquals("1", sent.get("pageNo"));
        // the one record of that day was weighed at 16:40
        assertEquals(Arrays.asList("1800000000000000006"), shownIds());
    }

    @Test
    public void dailyReportListsTheDaysRecordsOfThePickedGoodsAndSender() {
        Activity screen = open(R.id.tv_day);
        assertTrue(screen instanceof ListActivity);
        // The daily report opens on today's three records before any pick.
        assertEquals(3, shownIds().size());
        pickFromList(R.id.tv_goods_sel, "河沙");
        pickFromList(R.id.tv_send_sel, "北岭采石场");
        assertEquals("河沙", text(R.id.tv_goods_sel));
        // With goods and sender picked, the search sends both ids and today's whole day, and only
        // the two matching records are listed, in the server's order.
        search();
        assertEquals(Arrays.asList("1800000000000000003", "1800000000000000002"), shownIds());
        Map<String, String> sent = lastList();
        assertEquals(SAND, sent.get("goodsId"));
        assertEquals(NORTH, sent.get("deliveryId"));
        assertEquals(TODAY + " 00:00:00", sent.get("startDate"));
        assertEquals(TODAY + " 23:59:59", sent.get("endDate"));
    }

    @Test
    public void dailyReportAsksForTheWholePickedDay() {
        open(R.id.tv_day);
        LocalDate day = TODAY.minusDays(3);
        pickDate(R.id.tv_start_time, day);
        pickDate(R.id.tv_end_time, day);
        // Start, end and the day picker all take the same day; tvDateDay pads it to two digits, so
        // day 3 shows as 03日.
        pickDate(R.id.tvDateDay, day);
        assertEquals(String.format("%02d日", day.getDayOfMonth()), text(R.id.tvDateDay));
        search();
        Map<String, String> sent = lastList();
        assertEquals(day + " 00:00:00", sent.get("startDate"));
        assertEquals(day + " 23:59:59", sent.get("endDate"));
        assertEquals(Arrays.asList("1800000000000000005"), shownIds());
    }

    @Test
    public void dailyReportLoadMoreAppendsTheNextPage() throws Exception {
        // Seventeen extra records of today make 20 with the three already there: the first page
        // holds 15, and load more asks for page 2 with the other 5; the TreeSet size shows no
        // record came twice.
        restartServerWithMoreRecordsToday(17, "45.00");
        Activity screen = open(R.id.tv_day);
        assertEquals(15, shownIds().size());
        ((SmartRefreshLayout) screen.findViewById(R.id.srl_view)).autoLoadMore();
        host.run(2500);
        assertEquals("2", lastList().get("pageNo"));
        List<String> ids = shownIds();
        assertEquals(20, ids.size());
        assertEquals(20, new TreeSet<>(ids).size());
    }

    @Test
    public void dailyReportRowOfAPriceLeftEmptyShowsNoTotal() throws Exception {
        // One extra record, id 1810000000000000010 from the restart loop's first pass, has its
        // price left empty.
        restartServerWithMoreRecordsToday(1, "");
        RecyclerView rv = open(R.id.tv_day).findViewById(R.id.rv_list);
        List<String> ids = shownIds();
        // Binding by hand lets a single holder of one view type serve two records without
        // scrolling; the first record's total shows with its 元 suffix.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 2);
        rv.getAdapter().bindViewHolder(h, ids.indexOf("1800000000000000001"));
        assertEquals("1048.5元", ((TextView) h.itemView.findViewById(R.id.tvTotal)).getText().toString());
        // the row's view reused for the record whose price was left empty
        rv.getAdapter().bindViewHolder(h, ids.indexOf("1810000000000000010"));
        assertEquals("", ((TextView) h.itemView.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void monthlyAndYearlyReportsSendTheYearAndMonthAndListTheirRecords() {
        open(R.id.tv_month);
        // On opening, the monthly report sends this year and the month padded to two digits, and
        // lists every A01 record created in that month.
        Map<String, String> sent = lastList();
        assertEquals(String.valueOf(TODAY.getYear()), sent.get("year"));
        assertEquals(String.format("%02d", TODAY.getMonthValue()), sent.get("month"));
        assertEquals(createdIn(String.format("%d-%02d", TODAY.getYear(), TODAY.getMonthValue())), new TreeSet<>(shownIds()));
        LocalDate earlier = TODAY.minusDays(45);
        // Turning the end picker 45 days back changes the month; after a pick the month is sent
        // unpadded, for example 3 rather than 03.
        pickDate(R.id.tv_end_time, earlier);
        search();
        // the month wheel changes the month only; the year stays the one shown
        sent = lastList();
        assertEquals(String.valueOf(TODAY.getYear()), sent.get("year"));
        assertEquals(String.valueOf(earlier.getMonthValue()), sent.get("month"));
        assertEquals(createdIn(String.format("%d-%02d", TODAY.getYear(), earlier.getMonthValue())), new TreeSet<>(shownIds()));
        // Finishing the report returns to the main screen, from which the yearly report opens
        // without a new login.
        host.top().finish();
        host.run(500);

        Activity yearly = openFromTab((MainActivity) host.top(), R.id.tv_year);
        // The yearly report hides the end picker; its start picker sets the year, so June 1 of
        // last year sends that year and no month, and lists all of last year's records.
        assertEquals(View.GONE, yearly.findViewById(R.id.tv_end_time).getVisibility());
        int last = TODAY.getYear() - 1;
        pickDate(R.id.tv_start_time, LocalDate.of(last, 6, 1));
        search();
        sent = lastList();
        assertEquals(String.valueOf(last), sent.get("year"));
        assertNull(sent.get("month"));
        assertEquals(createdIn(last + "-"), new TreeSet<>(shownIds()));
    }

    @Test
    public void goodsTotalsCountAndSumThePickedGoodsInTheRange() {
        Activity screen = open(R.id.tv_goods_total);
        assertTrue(screen instanceof OtherTotalActivity);
        // Before a pick, the select field shows its prompt text.
        assertEquals("请选择货名", text(R.id.tv_search_select));
        pickFromList(R.id.tv_search_select, "石子");
        assertEquals("石子", text(R.id.tv_search_select));
        pickDate(R.id.tvStart, TODAY.minusDays(3));
        pickDate(R.id.tvEnd, TODAY);
        search();
        // Two 石子 trips fall in the last four days, their weights summed from 0.0 as on the screen;
        // the request carries STONE and whole-day bounds.
        assertEquals("2", text(R.id.tv_car_total));
        assertEquals(String.valueOf(0.0 + 35.6 + 31.8), text(R.id.tv_goods_total));
        Map<String, String> sent = lastList();
        assertEquals(STONE, sent.get("goodsId"));
        assertEquals(TODAY.minusDays(3) + " 00:00:00", sent.get("startDate"));
        assertEquals(TODAY + " 23:59:59", sent.get("endDate"));
    }

    @Test
    public void senderAndReceiverTotalsFilterByTheirOwnPickOnly() {
        open(R.id.tv_send_total);
        pickFromList(R.id.tv_search_select, "北岭采石场");
        search();
        Map<String, String> sent = lastList();
        assertEquals(NORTH, sent.get("deliveryId"));
        // Each totals screen sends only its own id: the sender screen sends deliveryId without
        // goods, receiver or date keys, and finds four trips.
        assertFalse(sent.containsKey("goodsId") || sent.containsKey("consigneeId") || sent.containsKey("startDate"));
        assertEquals("4", text(R.id.tv_car_total));
        host.top().finish();
        host.run(500);

        openFromTab((MainActivity) host.top(), R.id.tv_receive_total);
        assertEquals("请选择收货单位", text(R.id.tv_search_select));
        pickFromList(R.id.tv_search_select, "恒达混凝土");
        // Only the end date is picked, so no startDate is sent while consigneeId is.
        pickDate(R.id.tvEnd, TODAY.minusDays(1));
        search();
        sent = lastList();
        assertEquals(HENGDA, sent.get("consigneeId"));
        assertFalse(sent.containsKey("goodsId") || sent.containsKey("deliveryId") || sent.containsKey("startDate"));
        assertEquals(Arrays.asList("1800000000000000005", "1800000000000000007"), shownIds());
        assertEquals(String.valueOf(0.0 + 31.8 + 32150), text(R.id.tv_goods_total));
    }

    @Test
    public void rowsMayBeScrolledWhileARefreshOrASearchAwaitsItsReply() throws Exception {
        restartServerWithMoreRecordsToday(17, "45.00");
        // The same checks run on the daily report and on the goods totals; the first is reached by
        // logging in, the second from the main screen left after the first screen is finished.
        for (int entry : new int[]{R.id.tv_day, R.id.tv_goods_total}) {
            Activity screen = entry == R.id.tv_day ? open(entry) : openFromTab((MainActivity) host.top(), entry);
            // Both a pull refresh and a search tap must tolerate scrolling while the list is empty
            // and the reply is held back.
            scrollBeforeTheReply(() -> ((SmartRefreshLayout) screen.findViewById(R.id.srl_view)).autoRefresh());
            scrollBeforeTheReply(() -> screen.findViewById(R.id.tv_search).performClick());
            screen.finish();
            host.run(500);
        }
    }

    @Test
    public void stationUserHasNoRankTab() {
        // A second account whose main screen hides the rank tab button.
        Activity main = host.login("13800000002", "user123");
        assertTrue(main instanceof MainActivity);
        assertEquals(View.GONE, main.findViewById(R.id.rb_rank).getVisibility());
    }

    // ---- helpers ----

    /** From the app's start as the owner: the rank tab, then one of its entries. */
    private Activity open(int entry) {
        Activity main = host.login("13800000001", "owner123");
        assertTrue(main instanceof MainActivity);
        return openFromTab((MainActivity) main, entry);
    }

    private Activity openFromTab(MainActivity main, int entry) {
        main.findViewById(R.id.rb_rank).performClick();
        host.run(300);
        View rank = null;
        // Keeps the last RankFragment among the manager's fragments and uses its root view,
        // because the entry buttons live in the fragment.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof RankFragment) {
                rank = f.getView();
            }
        }
        assertNotNull(rank);
        rank.findViewById(entry).performClick();
        // The 2000 ms run lets the entry screen start and load its first list before the top
        // activity is returned.
        host.run(2000);
        return host.top();
    }

    private String text(int id) {
        // Reads from whichever activity is on top, so a call made after navigation reads the new
        // screen.
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private void search() {
        // Every screen here uses tv_search; the run waits for the list request and its reply.
        host.top().findViewById(R.id.tv_search).performClick();
        host.run(2000);
    }

    /** Opens the date picker of the view and turns its wheels to the date, as a user would. */
    private void pickDate(int id, LocalDate date) {
        host.top().findViewById(id).performClick();
        host.run(200);
        Dialog picker = AppHost.dialog();
        assertNotNull(picker);
        turn(picker, "year", date.getYear());
        turn(picker, "month", date.getMonthValue());
        turn(picker, "day", date.getDayOfMonth());
        // button1 is the dialog's positive button, which applies the wheel values.
        picker.findViewById(android.R.id.button1).performClick();
        host.run(200);
    }

    private static void turn(Dialog picker, String wheel, int value) {
        // Wheels are found by tag; a picker without the named wheel skips it, so the same call
        // serves every date dialog.
        NumberPicker w = picker.getWindow().getDecorView().findViewWithTag(wheel);
        if (w == null) {
            return;
        }
        int old = w.getValue();
        // setValue does not notify the change listener, so the listener Robolectric recorded is
        // called by hand with the old and new values, as a user's scroll would.
        w.setValue(value);
        NumberPicker.OnValueChangeListener l = shadowOf(w).getOnValueChangeListener();
        if (l != null) {
            l.onValueChange(w, old, value);
        }
    }

    /** Opens the pick list of the view, taps the row with the name and confirms. */
    private void pickFromList(int id, String name) {
        host.top().findViewById(id).performClick();
        host.run(1500);
        Dialog list = AppHost.dialog();
        assertNotNull(list);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        View row = null;
        // Only rows laid out as children are searched, so the name must be among those drawn; if
        // it appears twice, the last row wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name1 = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name.equals(name1.getText().toString())) {
                row = rows.getChildAt(i);
            }
        }
        // A missing name fails with the name as the message.
        assertNotNull(name, row);
        row.performClick();
        host.run(200);
        // tv_select confirms the row tapped above.
        list.findViewById(R.id.tv_select).performClick();
        host.run(300);
    }

    /** Sends the request, scrolls the rows down and up once it has emptied the list, then lets the reply in. */
    private void scrollBeforeTheReply(Runnable request) {
        // The list must hold rows first, or its emptying could not be seen.
        assertFalse(shownIds().isEmpty());
        server.holdingAnswers(() -> {
            request.run();
            // While answers are held the request gets no reply; the loop idles the main looper 10
            // ms at a time, at most 100 times, until the screen has cleared its list.
            for (int i = 0; i < 100 && !shownIds().isEmpty(); i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            }
            assertTrue(shownIds().isEmpty());
            RecyclerView rows = host.top().findViewById(R.id.rv_list);
            // Scrolling the empty list both ways must not throw; after the block, the 2000 ms run
            // lets the reply in, and the list must be filled again.
            rows.scrollBy(0, 1000);
            rows.scrollBy(0, -1000);
        });
        host.run(2000);
        assertFalse(shownIds().isEmpty());
    }

    /** Ids of the records the screen's list holds, in order. */
    private List<String> shownIds() {
        RecyclerView rv = host.top().findViewById(R.id.rv_list);
        List<String> ids = new ArrayList<>();
        // Reads the adapter's list rather than its views, so rows that are not laid out count too.
        for (HomeBean.RecordsDTO r : ((ListAdapter) rv.getAdapter()).getList()) {
            ids.add(r.getId());
        }
        return ids;
    }

    /** Ids of the owner's unit's records whose createTime starts with the prefix. */
    private TreeSet<String> createdIn(String prefix) {
        TreeSet<String> ids = new TreeSet<>();
        for (JsonObject r : server.rows("weighRecords")) {
            // A prefix of year and two-digit month matches one month's records, and year plus dash
            // matches a whole year.
            if (r.get("sysOrgCode").getAsString().equals("A01") && r.get("createTime").getAsString().startsWith(prefix)) {
                ids.add(r.get("id").getAsString());
            }
        }
        return ids;
    }

    /** The parameters of the last weigh record list request. */
    private Map<String, String> lastList() {
        String last = null;
        // Scans the whole log and keeps the last GET of the list path, so earlier list requests of
        // the same test are ignored.
        for (String r : server.requests()) {
            if (r.startsWith("GET /jeecg-boot/weighRecord/weighRecord/list")) {
                last = r;
            }
        }
        assertNotNull(last);
        Map<String, String> out = new HashMap<>();
        // A request with no query gives an empty map.
        int q = last.indexOf('?');
        if (q >= 0) {
            for (String kv : last.substring(q + 1).split("&")) {
                // Splitting at the first '=' keeps any '=' inside a value, and a key with no '='
                // maps to the empty string; for pageNo=2&pageSize=15 the map is {pageNo=2,
                // pageSize=15}, and UTF-8 decoding lets Chinese plates compare as typed.
                String[] p = kv.split("=", 2);
                out.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    /** A server whose data has extra records of the owner's unit weighed today, at the price. */
    private void restartServerWithMoreRecordsToday(int n, String price) throws Exception {
        // The running server is stopped before a new one starts from an edited copy of the default
        // data.
        server.stop();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray records = data.getAsJsonArray("weighRecords");
        JsonObject first = records.get(0).getAsJsonObject();
        for (int i = 0; i < n; i++) {
            // Each extra record is a deep copy of the first weigh record with a new id, time and
            // price, so it keeps that record's other fields.
            JsonObject r = first.deepCopy();
            // For i = 0 the id ends in 10 and the time is 06:10; with n = 17 they end at ...026
            // and 06:26, and the minutes stay valid only while n is at most 50.
            r.addProperty("id", "18100000000000000" + (10 + i));
            r.addProperty("createTime", "${day-0} 06:" + (10 + i) + ":00");
            r.addProperty("price", price);
            records.add(r);
        }
        Path file = Files.createTempFile("rank", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, and the weighvision.server property is set to
        // the new server's url.
        server = StubServer.start(0, file.toString());
        System.setProperty("weighvision.server", server.url());
    }
}
