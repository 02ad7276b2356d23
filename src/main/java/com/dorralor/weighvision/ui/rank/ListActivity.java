/*
 * Shows a paged daily, monthly or yearly report list, chosen by the "date" intent extra, with
 * year, month and day pickers and goods and delivery filters. init fills the date fields for the
 * chosen mode, wires the RecyclerView and SmartRefreshLayout, creates the MainP presenter and
 * fires the first query. Every query fills the shared map and calls presenter.getHome, and the
 * result arrives in returnData, which puts records into mList for the adapter. Refresh and
 * load-more reuse the last map and only rewrite pageNo, while the search button rebuilds it, and
 * filter ids arrive through the EventBus handler onEvent.
 */
package com.dorralor.weighvision.ui.rank;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ListActivity extends BaseActivity<MainP> {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.hs_list)
    HorizontalScrollView hsList;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rl_kong)
    RelativeLayout rlKong;
    /**
     * Handed to the adapter by reference in setRecycler, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HomeBean.RecordsDTO> mList = new ArrayList<>();
    private ListAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    private TimePickerView pvTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_goods_sel)
    TextView tvGoodsSel;
    @BindView(R.id.tv_send_sel)
    TextView tvSendSel;
    private ListDialog dialog;

    /**
     * Strings from Utils; they are joined into the daily date range and, in search, parsed with
     * Integer.valueOf.
     */
    private String year, month;
    /**
     * Report mode from the intent: 0 daily, 1 monthly, 2 yearly; any other value sets no title and
     * sends no query.
     */
    private int date;
    /**
     * One-based page number; reset to 1 by refresh and search, raised by one on each load-more.
     */
    private int page = 1;
    private int pageSizeConst = 15;
    /**
     * Millis that every picker opens on; starts as the moment init finished and is overwritten by
     * each confirmed pick, so the three pickers share the last chosen date.
     */
    private long time;
    /**
     * Parameters of the latest query; refresh and load-more only replace "pageNo", so the year,
     * month, range and filters stay as they were.
     */
    private Map map;
    /**
     * Ids of the chosen goods and delivery entries, set in onEvent; while null or empty no filter
     * key is sent.
     */
    private String goodsId;
    private String deliveryId;
    @BindView(R.id.tvDateDay)
    TextView tvDateDay;

    private String day;
    private String today;

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field and hooks onClick; those fields are null
        // until it runs.
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        // A missing extra gives 0, so the screen falls back to the daily report.
        date = getIntent().getIntExtra("date", 0);
    }

    @Override
    protected void init() {
        setTitleFontColor(R.color.title_text);
        // Every mode starts from today; daily shows year, month and day, monthly hides the day
        // label, yearly hides month and day.
        switch (date) {
            case 0:
                setTitleText("日报表");
                year = Utils.getYear(new Date());
                month = Utils.getMonth(new Date());
                day = Utils.getDay(new Date());
                today=day;
                tvStartTime.setText(year + "年");
                tvEndTime.setText(month + "月");
                tvDateDay.setText(day + "日");
                break;
            case 1:
                setTitleText("月报表");
                year = Utils.getYear(new Date());
                month = Utils.getMonth(new Date());
                llDate.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(year + "年");
                tvEndTime.setText(month + "月");
                tvDateDay.setVisibility(View.GONE);
                break;
            case 2:
                setTitleText("年报表");
                year = Utils.getYear(new Date());
                llDate.setVisibility(View.VISIBLE);
                tvStartTime.setText(year + "年");
                tvEndTime.setVisibility(View.GONE);
                tvDateDay.setVisibility(View.GONE);
                break;
        }
        // The adapter and listeners must exist before the first query, since its response calls
        // adapter.notifyDataSetChanged; the presenter is created just before getdata uses it.
        setRecycler();
        presenter = new MainP(this, this);
        getdata();
        time = System.currentTimeMillis();
    }

    /**
     * Builds the first query for the current mode. Daily hands off to singleDaySearch, which makes
     * its own map; monthly and yearly put paging plus year (and month) as strings, add no filters
     * and do not show the loading indicator.
     */
    private void getdata() {
        map = new HashMap();

        if (date == 0) {
            singleDaySearch();
        }

        if (date == 1) {
            map.put("pageSize", pageSizeConst);
            map.put("pageNo", page);
            map.put("year", year);
            map.put("month", month);
            presenter.getHome(map);
        }

        if (date == 2) {
            map.put("pageSize", pageSizeConst);
            map.put("pageNo", page);
            map.put("year", year);
            presenter.getHome(map);
        }
    }

    @Override
    public void returnData(int code, Object object) {
        super.returnData(code, object);
        hideCenterLoading();
        HomeBean homeBean = (HomeBean) object;
        logmE("---新数据前 " + mList.size());
        logmE("---新数据 当前 page " + page);
        logmE("---新数据 返回 getPages " + homeBean.getPages());

        if (homeBean.getRecords().size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            rlKong.setVisibility(View.GONE);
            hsList.setVisibility(View.VISIBLE);
            mList.addAll(homeBean.getRecords());
        }

        if (mList.size() <= 0) {
            rlKong.setVisibility(View.VISIBLE);
            hsList.setVisibility(View.GONE);
        }

        logmE("---新数据后mList.size() " + mList.size());
        srlView.finishLoadMore();
        srlView.setNoMoreData(homeBean.getRecords().size() == 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Both listeners post their work 10 ms later on the layout and reuse map, so they rely on a
     * query having built it already.
     */
    private void setRecycler() {
        adapter = new ListAdapter(this);
        adapter.setList(mList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        srlView.setRefreshFooter(new ClassicsFooter(this));
        srlView.setRefreshHeader(new BezierRadarHeader(this));

        srlView.setEnableAutoLoadMore(true);

        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                logmE("---下拉刷新");
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh goes back to page 1 and empties mList before the reply;
                        // setNoMoreData(false) lets the footer load again.
                        page = 1;
                        showCenterLoading();
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        map.put("pageNo", page);
                        presenter.getHome(map);
                        srlView.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    }
                }, 10);
            }
        });

        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                logmE("---刷新 onLoadMore");
                // The page is raised at once, but the posted request reads page only when it runs.
                page++;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", page + "");
                        map.put("pageNo", page);
                        presenter.getHome(map);
                        showCenterLoading();
                        refreshLayout.finishLoadMore();
                    }
                }, 10);
            }
        });
    }

    /**
     * Date labels open the matching picker, filter labels open a ListDialog (0 for goods, 1 for
     * delivery), and search rebuilds map at page 1 for the current mode.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time,R.id.tvDateDay, R.id.tv_search, R.id.tv_goods_sel, R.id.tv_send_sel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                initTimePickerYear();
                break;
            case R.id.tv_end_time:
                initTimePickerMonth();
                break;
            case R.id.tvDateDay:
                initTimePickerDay();
                break;
            case R.id.tv_search:
                map = new HashMap();
                mList.clear();
                adapter.notifyDataSetChanged();
                page=1;
                if (date == 1) { //查询月报表
                    // Monthly and yearly searches stop with a toast when year or month is empty;
                    // the daily branch has no such check.
                    if (TextUtils.isEmpty(year)) {
                        showShortToast("请选择年份");
                        return;
                    }

                    if (TextUtils.isEmpty(month)) {
                        showShortToast("请选择月份");
                        return;
                    }

                    if (!TextUtils.isEmpty(goodsId)) {
                        map.put("goodsId", goodsId);
                    }

                    if (!TextUtils.isEmpty(deliveryId)) {
                        map.put("deliveryId", deliveryId);
                    }

                    // Integer.valueOf needs numeric strings and throws NumberFormatException
                    // otherwise.
                    map.put("year", Integer.valueOf(year));
                    map.put("month", Integer.valueOf(month));
                    map.put("pageSize", pageSizeConst);
                    map.put("pageNo", page);
                    presenter.getHome(map);
                    showCenterLoading();
                } else if (date == 2) { //查询年报表
                    map = new HashMap();
                    if (TextUtils.isEmpty(year)) {
                        showShortToast("请选择年份");
                        return;
                    }
                    if (!TextUtils.isEmpty(goodsId)) {
                        map.put("goodsId", goodsId);
                    }

                    if (!TextUtils.isEmpty(deliveryId)) {
                        map.put("deliveryId", deliveryId);
                    }
                    map.put("year", Integer.valueOf(year));
                    map.put("pageSize", pageSizeConst);
                    map.put("pageNo", page);
                    presenter.getHome(map);
                    showCenterLoading();
                }else if(date == 0){ //单日查询
                    singleDaySearch();
                }
                break;
            case R.id.tv_goods_sel:
                dialog = new ListDialog(this, 0);
                dialog.show();
                break;
            case R.id.tv_send_sel:
                dialog = new ListDialog(this, 1);
                dialog.show();
                break;
        }
    }

    /**
     * Asks for one whole day by sending a range from its first to its last second, plus any chosen
     * filters. With year Y, month M and day D the range is "Y-M-D 00:00:00" to "Y-M-D 23:59:59",
     * so the zero padding depends on what Utils returns.
     */
    private void singleDaySearch(){
        map = new HashMap();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }

        if (!TextUtils.isEmpty(deliveryId)) {
            map.put("deliveryId", deliveryId);
        }
        String startDate=year+"-"+month+"-"+day+" 00:00:00";
        String endDate=year+"-"+month+"-"+day+" 23:59:59";
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("pageSize", pageSizeConst);
        map.put("pageNo", page);
        logmE("参数"+map.toString());
        presenter.getHome(map);
        showCenterLoading();
    }

    /**
     * Opens a picker showing only the year wheel, starting at time. Confirming stores the year,
     * updates its label and moves time so the other pickers open on that date; cancel only logs,
     * and a tap outside does not close it.
     */
    private void initTimePickerYear() {
        logmE("time:" + time);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(time);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                year = Utils.getYear(date);
                tvStartTime.setText(year + "年");
                time = date.getTime();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .setTitleColor(0xffffffff)
                .setSubmitColor(0xffcf85ff)
                .setCancelColor(0xff777a8a)
                .setTextColorCenter(0xffcf85ff)
                .setTitleBgColor(0xff31244d)
                .setBgColor(0xff31244d)
                .setItemVisibleCount(7)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * Same as the year picker but with only the month wheel; confirming changes month and its
     * label while year keeps its earlier value.
     */
    private void initTimePickerMonth() {
        logmE("time:" + time);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(time);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                month = Utils.getMonth(date);
                tvEndTime.setText(month + "月");
                time = date.getTime();
            }
        })
                .setType(new boolean[]{false, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .setTitleColor(0xffffffff)
                .setSubmitColor(0xffcf85ff)
                .setCancelColor(0xff777a8a)
                .setTextColorCenter(0xffcf85ff)
                .setTitleBgColor(0xff31244d)
                .setBgColor(0xff31244d)
                .setItemVisibleCount(7)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * Same pattern with only the day wheel; the picked day replaces day while year and month keep
     * their earlier values.
     */
    private void initTimePickerDay() {
        logmE("time:" + time);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(time);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                day = Utils.getDay(date);
                tvDateDay.setText(day + "日");
                time = date.getTime();
            }
        })
                .setType(new boolean[]{false, false, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .setTitleColor(0xffffffff)
                .setSubmitColor(0xffcf85ff)
                .setCancelColor(0xff777a8a)
                .setTextColorCenter(0xffcf85ff)
                .setTitleBgColor(0xff31244d)
                .setBgColor(0xff31244d)
                .setItemVisibleCount(7)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * Runs on the main thread. Type 12297 sets the goods filter and 12304 the delivery filter,
     * each reading the name and id of the record at the event's position in the posted
     * GoodsListBean; other types are ignored. A new choice takes effect on the next search, since
     * refresh and load-more keep the old map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        switch (event.getTypeId()) {
            case 12297:
                GoodsListBean goodsListBean = (GoodsListBean) event.getObject();
                tvGoodsSel.setText(goodsListBean.getResult().getRecords().get(event.getPosition()).getName());
                goodsId = goodsListBean.getResult().getRecords().get(event.getPosition()).getId();
                break;
            case 12304:
                GoodsListBean deliveryListBean = (GoodsListBean) event.getObject();
                tvSendSel.setText(deliveryListBean.getResult().getRecords().get(event.getPosition()).getName());
                deliveryId = deliveryListBean.getResult().getRecords().get(event.getPosition()).getId();
                break;
        }
    }
}
