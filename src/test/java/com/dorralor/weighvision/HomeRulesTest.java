/*
 * Checks the home tab's record list against the stub server: paging by pull-up and pull-down,
 * refusal to merge one ticked record, and which fields decide record equality. Each list test logs
 * in as the seeded owner and reaches the list through HomeTest's static home, list and tab
 * helpers. It then asserts both on the adapter's item count and on the exact list queries the
 * server logged, in order.
 */
package com.dorralor.weighvision;

import static com.dorralor.weighvision.HomeTest.home;
import static com.dorralor.weighvision.HomeTest.list;
import static com.dorralor.weighvision.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.dorralor.weighvision.bean.HomeBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules under the home tab's record list: paging, merge refusal, record equality. */
@Config(qualifiers = "w360dp-h800dp")
public class HomeRulesTest extends AppTest {
    /**
     * Prefix of every list query in the server's request log; queries are compared as whole
     * strings, so the order pageNo, pageSize, status is part of what is checked.
     */
    private static final String LIST = "GET /jeecg-boot/weighRecord/weighRecord/list/?";

    @Test
    public void loadMoreAppendsUntilAnEmptyPageAndPullReplacesWithPageOneOfTheSameTab() {
        for (int i = 1; i <= 5; i++) {
            // Seconds 01 to 05 keep each timestamp valid; the counts below read as seven
            // unfinished records in pages of 6: 6 shown, 7 after page 2, still 7 after the empty
            // page 3.
            server.weigh("A01", "京F1000" + i, 20 + i, HomeTest.TODAY + " 23:00:0" + i);
        }
        View home = home(host.login("13800000001", "owner123"));
        tab(home, "未完成");
        host.run(1500);
        assertEquals(6, list(home).getAdapter().getItemCount());
        SmartRefreshLayout pull = home.findViewById(R.id.smartRefreshLayout);
        pull.autoLoadMore();
        host.run(1500);
        assertEquals(7, list(home).getAdapter().getItemCount());
        pull.autoLoadMore();
        host.run(1500);
        assertEquals(7, list(home).getAdapter().getItemCount());
        // Pull-down asks for page 1 again with the same status=0 filter and replaces the rows, so
        // the count falls back from 7 to 6.
        pull.autoRefresh();
        host.run(2500);
        assertEquals(6, list(home).getAdapter().getItemCount());
        // Only the last three list queries are compared, so the home tab's first load and the
        // tab's own page-1 query before them do not matter.
        List<String> pages = server.requests().stream().filter(r -> r.startsWith(LIST)).collect(Collectors.toList());
        assertEquals(Arrays.asList(LIST + "pageNo=2&pageSize=6&status=0", LIST + "pageNo=3&pageSize=6&status=0",
                LIST + "pageNo=1&pageSize=6&status=0"), pages.subList(pages.size() - 3, pages.size()));
    }

    @Test
    public void mergingOneRecordIsRefusedAndAnotherTabHidesTheMergeButton() {
        View home = home(host.login("13800000001", "owner123"));
        View merge = home.findViewById(R.id.rlHebing);
        list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        merge.performClick();
        host.run(1500);
        // The refusal comes before any write: the server still holds 9 records and the list keeps
        // its 3 rows.
        assertEquals("请至少选择两条记录", ShadowToast.getTextOfLatestToast());
        assertEquals(9, server.rows("weighRecords").size());
        assertEquals(3, list(home).getAdapter().getItemCount());
        tab(home, "已完成");
        // Read without running the looper, so the tab click itself hides the merge button.
        assertEquals(View.GONE, merge.getVisibility());
    }

    @Test
    public void recordsCompareByTheirServerValuesOnly() {
        String json = "{\"id\":\"7\",\"carNo\":\"京A1\",\"grossWeight\":30.5,\"tare\":0,\"status\":0}";
        HomeBean.RecordsDTO seen = new Gson().fromJson(json, HomeBean.RecordsDTO.class);
        HomeBean.RecordsDTO again = new Gson().fromJson(json, HomeBean.RecordsDTO.class);
        // The ticked state must not take part in equals or hashCode, while a change of tare alone,
        // from 0 to 11.2, must.
        again.setChecked(true);
        assertEquals(seen, again);
        assertEquals(seen.hashCode(), again.hashCode());
        assertNotEquals(seen, new Gson().fromJson(json.replace("\"tare\":0", "\"tare\":11.2"), HomeBean.RecordsDTO.class));
    }
}
