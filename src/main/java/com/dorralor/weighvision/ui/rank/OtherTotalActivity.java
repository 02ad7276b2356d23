/*
 * Shows one of three weighing summaries, by goods, delivery unit or consignee, chosen by the
 * "total" intent extra, and lists the matching records with a row count and a summed gross weight.
 * Selecting a filter value arrives through onEvent, which stores an id. The search click builds a
 * fresh request map from that id and the picked dates and calls searchHome. Refresh and load-more
 * only rewrite pageNo in the same map and call getHome. Every reply lands in returnData, which
 * appends to mList, updates totalWeight and the two total views, and settles the footer state.
 */
package com.dorralor.weighvision.ui.rank;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ListAdapter;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.GoodsListBean;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.dialog.ListDialog;
import com.dorralor.weighvision.presenter.MainP;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他的汇总
 */
public class OtherTotalActivity extends BaseActivity<MainP> {
    @BindView(R.id.tv_search_select)
    TextView tvSearchSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_car_total)
    TextView tvCarTotal;
    @BindView(R.id.tv_goods_total)
    TextView tvGoodsTotal;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.hs_list)
    HorizontalScrollView hsList;
    /**
     * Selects the title, the hint text, which stored id goes into a search and which ListDialog
     * mode opens; a value outside 1 to 3 matches none of those switches.
     */
    private int total;//1货名，2发货单，3收货单

    @BindView(R.id.rl_kong)
    RelativeLayout rlKong;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    private TimePickerView pvTime;
    /**
     * Epoch milliseconds used to preset the date picker; it starts at the current time in init and
     * then holds the last date picked in either the start or the end picker.
     */
    private long time;

    private ListDialog dialog;
    /**
     * Set by onEvent; a search sends only the id that matches total, so ids stored for other kinds
     * are ignored.
     */
    private String consigneeId;
    private String deliveryId;
    private String goodsId;

    private ListAdapter adapter;
    /**
     * Request parameters shared by search, refresh and load-more; only a search replaces it, so
     * its id and date filters stay in place for later pages and refreshes.
     */
    private Map map;
    /**
     * Handed to the adapter in setRecycler and changed in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<HomeBean.RecordsDTO> mList = new ArrayList<>();//数组对象
    /**
     * 1-based; load-more raises it before its request, while search and refresh set it back to 1,
     * and returnData clears the list when it is 1.
     */
    private int page = 1;//当前页
    private int pageSizeConst = 15;//每页的数量
    /**
     * Running sum of getGrossWeight over every record received since the last reset.
     */
    private double totalWeight;

    @Override
    protected void initVariables() {
        // A missing extra gives the goods summary.
        total = getIntent().getIntExtra("total", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_total);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_other_total;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void init() {
        // Makes the first date picker open at today.
        time = System.currentTimeMillis();

        setTitleFontColor(R.color.title_text);
        // The presenter must exist before the getHome call below and before any refresh or
        // load-more.
        presenter = new MainP(this, this);
        map = new HashMap();

        switch (total) {
            case 1:
                setTitleText("货名汇总");
                tvSearchSelect.setText("请选择货名");
                break;
            case 2:
                setTitleText("发货单位汇总");
                tvSearchSelect.setText("请选择发货单位");
                break;
            case 3:
                setTitleText("收货单位汇总");
                tvSearchSelect.setText("请选择收货单位");
                break;
        }
        // Must run before the first request, because returnData uses the adapter and srlView
        // settings made there.
        setRecycler();
        // The first load goes through getHome with an empty map. A search switches to searchHome,
        // but refresh and load-more always call getHome with whatever map the last search built.
        presenter.getHome(map);
    }

    @OnClick({R.id.tv_search_select, R.id.tv_search, R.id.tvStart, R.id.tvEnd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStart://开始日期
                initTimePickerDay(1);
                break;
            case R.id.tvEnd://结束日期
                initTimePickerDay(2);
                break;
            case R.id.tv_search://搜索
                // The list is emptied and totalWeight zeroed before the request; returnData case 1
                // does not reset totalWeight itself.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                totalWeight = 0;

                // Each case starts a fresh map, dropping earlier filters, and adds its id only
                // when one has been chosen.
                switch (total) {
                    case 1:
                        map = new HashMap();
                        if (!TextUtils.isEmpty(goodsId)) {
                            map.put("goodsId", goodsId);
                        }
                        break;
                    case 2:
                        map = new HashMap();
                        if (!TextUtils.isEmpty(deliveryId)) {
                            map.put("deliveryId", deliveryId);
                        }
                        break;
                    case 3:
                        map = new HashMap();
                        if (!TextUtils.isEmpty(consigneeId)) {
                            map.put("consigneeId", consigneeId);
                        }
                        break;
                }
                // The placeholder "年月日" means no date was picked; a chosen date is widened to a
                // whole day, from its first second for the start to its last second for the end,
                // so the same start and end day covers that full day.
                if (!tvStart.getText().equals("年月日")) {
                    map.put("startDate", tvStart.getText() + " 00:00:00");
                }
                if (!tvEnd.getText().equals("年月日")) {
                    map.put("endDate", tvEnd.getText() + " 23:59:59");
                }

                // pageSize is set only here, so requests before the first search carry no
                // pageSize.
                map.put("pageSize", pageSizeConst);
                map.put("pageNo", page);
                showCenterLoading();
                presenter.searchHome(map);
                break;
            case R.id.tv_search_select:
                // The dialog mode is total minus one: 0 for goods, 1 for delivery units, 2 for
                // consignees.
                switch (total) {
                    case 1:
                        dialog = new ListDialog(this, 0);
                        dialog.show();
                        break;
                    case 2:
                        dialog = new ListDialog(this, 1);
                        dialog.show();
                        break;
                    case 3:
                        dialog = new ListDialog(this, 2);
                        dialog.show();
                        break;
                }
                break;
        }
    }


    /**
     * 初始化日期选择器
     *
     * @param type 开始 or 结束
     */
    private void initTimePickerDay(int type) {
        // A new picker is built on each click, preset to time; the chosen date is written as
        // Utils.getYMD text into the start or end view and saved back to time, so the next picker
        // opens on it.
        logmE("time:" + time);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(time);

        pvTime = new TimePickerBuilder(OtherTotalActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String ymd = Utils.getYMD(date);
                if (type == 1) {
                    tvStart.setText(ymd);
                } else {
                    tvEnd.setText(ymd);
                }
                time = date.getTime();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .setTitleColor(0xffffffff)
                .setSubmitColor(0xffCF85FF)
                .setCancelColor(0xff777A8A)
                .setTextColorCenter(0xffCF85FF)
                .setTitleBgColor(0xff31244D)
                .setBgColor(0xff31244D)
                .setItemVisibleCount(7)//显示条目,奇数
                .setDate(selectedDate)// 上次选中的时间
                .build();

        pvTime.show();//弹出选择器
    }

    /**
     * what 0 comes from getHome (init, refresh, load more) and what 1 from searchHome (search). Each
     * appends the records and updates both totals.
     */
    @Override
    public void returnData(int what, Object data) {
        super.returnData(what, data);
        hideCenterLoading();
        switch (what) {
            case 0:
                HomeBean result = (HomeBean) data;
                // Page 1 replaces earlier results; later pages add to them, so for example a first
                // page of 15 records then a second of 3 shows 18 in tvCarTotal and the weight of
                // all 18.
                if (page == 1) {
                    mList.clear();
                    totalWeight = 0;
                }
                for (int i = 0; i < result.getRecords().size(); i++) {
                    totalWeight += result.getRecords().get(i).getGrossWeight();
                }

                tvGoodsTotal.setText(String.valueOf(totalWeight));
                if (result.getRecords().size() > 0) {
                    rlKong.setVisibility(View.GONE);
                    hsList.setVisibility(View.VISIBLE);
                    mList.addAll(result.getRecords());
                }
                // The empty view appears only when nothing at all has been loaded, so an empty
                // later page keeps the earlier rows visible.
                if (mList.size() <= 0){
                    rlKong.setVisibility(View.VISIBLE);
                    hsList.setVisibility(View.GONE);
                }
                // The count shown is the number of loaded rows, not a total reported by the
                // server.
                tvCarTotal.setText(String.valueOf(mList.size()));
                logmE("---新数据后mList.size() " + mList.size());
                srlView.finishLoadMore();
                // An empty page is the only signal that there is no more data.
                srlView.setNoMoreData(result.getRecords().size() == 0);
                adapter.notifyDataSetChanged();//通知数据已改变
                break;
            case 1:
                HomeBean searchResult = (HomeBean) data;
                // totalWeight is not zeroed here; a page-1 search relies on the search click
                // having reset it.
                if (page == 1) {
                    mList.clear();
                }
                if (searchResult.getRecords().size() > 0) {
                    for (int i = 0; i < searchResult.getRecords().size(); i++) {
                        totalWeight += searchResult.getRecords().get(i).getGrossWeight();
                    }
                    rlKong.setVisibility(View.GONE);
                    hsList.setVisibility(View.VISIBLE);
                    mList.addAll(searchResult.getRecords());
                }
                if (mList.size() <= 0){
                    rlKong.setVisibility(View.VISIBLE);
                    hsList.setVisibility(View.GONE);
                }

                logmE("---新数据后mList.size() " + mList.size());
                tvCarTotal.setText(String.valueOf(mList.size()));
                tvGoodsTotal.setText(String.valueOf(totalWeight));
                srlView.finishLoadMore();
                srlView.setNoMoreData(searchResult.getRecords().size() == 0);
                adapter.notifyDataSetChanged();//通知数据已改变
                break;
        }
    }

    private void setRecycler() {

        adapter = new ListAdapter(this);
        adapter.setList(mList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Auto load-more fires when the list end is reached, until a reply brings no records
        // (returnData sets no-more-data then; refresh and the next reply with records clear it).
        srlView.setRefreshFooter(new ClassicsFooter(this));
        srlView.setRefreshHeader(new BezierRadarHeader(this));
        srlView.setEnableAutoLoadMore(true);//自动加载更多
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 10 ms delay the list is cleared, page goes back to 1 and getHome runs;
                // totalWeight is zeroed later by returnData case 0 because page is 1 then.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        showCenterLoading();
                        //下拉刷新时重置page值
                        page = 1;
                        map.put("pageNo", page);
                        presenter.getHome(map);
                        srlView.setNoMoreData(false);//恢复上拉状态
                        // The refresh header closes as soon as the request is sent, without
                        // waiting for the reply.
                        refreshlayout.finishRefresh();
                    }
                }, 10);
            }
        });

        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised at once, before the delayed runnable, so the request it posts
                // asks for the next page.
                page += 1;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", page + "");
                        showCenterLoading();
                        map.put("pageNo", page);
                        presenter.getHome(map);
                        // The footer closes right after sending; returnData calls finishLoadMore
                        // again when the reply arrives.
                        refreshLayout.finishLoadMore();
                    }
                }, 10);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        // Each of the three type ids stores its own id whatever total is; the chosen record is
        // read from the event's GoodsListBean at the event's position.
        switch (event.getTypeId()) {
            case 12297:
                GoodsListBean goodsListBean = (GoodsListBean) event.getObject();
                tvSearchSelect.setText(goodsListBean.getResult().getRecords().get(event.getPosition()).getName());
                // Black text marks that a value has been chosen instead of the hint.
                tvSearchSelect.setTextColor(ContextCompat.getColor(this, R.color.black));//默认白色背景黑色字体
                goodsId = goodsListBean.getResult().getRecords().get(event.getPosition()).getId();
                break;
            case 12304:
                GoodsListBean deliveryListBean = (GoodsListBean) event.getObject();
                tvSearchSelect.setText(deliveryListBean.getResult().getRecords().get(event.getPosition()).getName());
                tvSearchSelect.setTextColor(ContextCompat.getColor(this, R.color.black));//默认白色背景黑色字体
                deliveryId = deliveryListBean.getResult().getRecords().get(event.getPosition()).getId();
                break;
            case 12305:
                GoodsListBean consigneeListBean = (GoodsListBean) event.getObject();
                tvSearchSelect.setText(consigneeListBean.getResult().getRecords().get(event.getPosition()).getName());
                tvSearchSelect.setTextColor(ContextCompat.getColor(this, R.color.black));//默认白色背景黑色字体
                consigneeId = consigneeListBean.getResult().getRecords().get(event.getPosition()).getId();
                break;
        }
    }
}
