/*
 * Shows a paged list of weighing records with a record count and a summed gross weight, loaded
 * through the presenter MainP. init starts with an empty filter map and calls getHome. The search
 * click rebuilds the map with plate number, optional date bounds, page size and page 1, then calls
 * searchHome. Replies reach returnData under request code 0 or 1, where the page field decides
 * whether the shared list is replaced or appended to. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both resend the current map, so filters from the last search stay
 * in effect.
 */
package com.dorralor.weighvision.ui.rank;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.presenter.MainP;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarTotalActivity extends BaseActivity<MainP> {

    @BindView(R.id.et_search)
    EditText etSearch;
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
    @BindView(R.id.rl_kong)
    RelativeLayout rlKong;
    private ListAdapter adapter;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    /**
     * Page last requested, written into the map as pageNo; when it is 1 a reply replaces the list
     * instead of appending.
     */
    private int page = 1;
    /**
     * Raw parameter map shared by the initial load, refresh, load-more and search; only the search
     * click replaces it, so later page requests keep the search filters.
     */
    private Map map;
    /**
     * Handed to the adapter by setList, then cleared and filled in place, so the adapter sees
     * changes once notifyDataSetChanged runs.
     */
    private List<HomeBean.RecordsDTO> mList = new ArrayList<>();
    private int pageSizeConst=15;//默认每页条数
    private int total;
    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_total;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_total);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        // Falls back to 0 when the starting intent has no "total" extra.
        total = getIntent().getIntExtra("total", 0);
    }

    @Override
    protected void init() {
        // Seeds the date picker's opening date with the current moment; each confirmed pick later
        // replaces it.
        time = System.currentTimeMillis();
        setTitleText("车次汇总");
        etSearch.setHint("搜索车牌号");
        setTitleFontColor(R.color.title_text);
        presenter = new MainP(this, this);
        // Must be non-null before the refresh and load-more listeners call map.put; this first
        // request carries neither pageNo nor pageSize.
        map=new HashMap();
        setRecycler();
        presenter.getHome(map);
    }

    /**
     * Running sum of grossWeight over the loaded records, e.g. pages with 1000 and 2500 give
     * 3500.0 on screen.
     */
    private double totalWeight;
    private String carNo;
    @Override
    public void returnData(int requestCode, Object data) {
        super.returnData(requestCode, data);
        hideCenterLoading();
        // Code 0 branch resets the sum on page 1; the code 1 branch below leaves resetting to the
        // search click.
        if (requestCode == 0) {
            //第一次进来 type 获取数据
            HomeBean homeBean = (HomeBean) data;
            //下拉刷新
            if (page == 1)
            {
                // A first-page reply discards earlier rows and the sum, so a refresh does not
                // double count.
                mList.clear();
                totalWeight=0;
            }
            // Each record on this page is added to the sum even when the list was just cleared.
            for (int i = 0; i < homeBean.getRecords().size(); i++) {
                double grossWeight = homeBean.getRecords().get(i).getGrossWeight();
                totalWeight+=grossWeight;
            }
            tvGoodsTotal.setText(String.valueOf(totalWeight) );
            if (homeBean.getRecords().size() > 0) {
                rlKong.setVisibility(View.GONE);
                hsList.setVisibility(View.VISIBLE);
                mList.addAll(homeBean.getRecords());
            }
            // Checked after merging, so an empty later page keeps the rows already shown and only
            // an empty list shows the empty view.
            if (mList.size() <= 0) {
                rlKong.setVisibility(View.VISIBLE);
                hsList.setVisibility(View.GONE);
            }
            // Shows how many records are loaded so far, growing with each loaded page.
            tvCarTotal.setText(String.valueOf(mList.size()));
            logmE("---新数据后mList.size() "+mList.size());
            // Ends the footer loading state once data has arrived.
            srlView.finishLoadMore();//完成加载
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1) {
            //搜索type 获取数据
            HomeBean homeBean = (HomeBean) data;
            //下拉刷新
            if (page == 1)
            {
                // Page 1 here follows a search click, which already cleared the list and zeroed
                // the sum.
                mList.clear();
            }
            if (homeBean.getRecords().size() > 0) {
                for (int i = 0; i < homeBean.getRecords().size(); i++) {
                    double grossWeight = homeBean.getRecords().get(i).getGrossWeight();
                    totalWeight+=grossWeight;
                }
                rlKong.setVisibility(View.GONE);
                hsList.setVisibility(View.VISIBLE);
                mList.addAll(homeBean.getRecords());
            }
            // Shown even when the page is empty, keeping the value summed before.
            tvGoodsTotal.setText(String.valueOf(totalWeight));
            if (mList.size() <= 0) {
                rlKong.setVisibility(View.VISIBLE);
                hsList.setVisibility(View.GONE);
            }
            logmE("---新数据后mList.size() "+mList.size());
            tvCarTotal.setText(String.valueOf(mList.size()));
            srlView.finishLoadMore();//完成加载
            adapter.notifyDataSetChanged();
        }
    }

    private void setRecycler() {
        // 线性布局
        adapter = new ListAdapter(this);
        adapter.setList(mList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        //打开或关闭上拉加载
        srlView.setEnableAutoLoadMore(true);
        //上拉加载样式
        srlView.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新样式
        srlView.setRefreshHeader(new BezierRadarHeader(this));
        //下拉刷新
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //如果下拉刷新需要请求网络
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCenterLoading();
                        page = 1;
                        // Only pageNo changes; carNo, dates and pageSize from a previous search
                        // stay in the map.
                        map.put("pageNo", page);
                        presenter.getHome(map);  //请求网络
                        // Re-enables the footer so load-more works again after a fresh first page.
                        srlView.setNoMoreData(false);//复原更多的状态
                        refreshlayout.finishRefresh();
                    }
                }, 10);
            }
        });

        //上拉加载
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request is posted, e.g. 1 becomes 2, so the posted
                // Runnable reads the new value.
                page++;
                //如果上拉加载需要请求网络
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCenterLoading();
                        Log.d("page----",""+page);
                        map.put("pageNo", page);
                        presenter.getHome(map);  //请求网络
                        // Stops the footer right after sending; returnData calls finishLoadMore
                        // again when the reply comes.
                        refreshLayout.finishLoadMore();
                    }
                }, 10);
            }
        });
    }

    @OnClick({R.id.tv_search,R.id.tvStart,R.id.tvEnd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                carNo = etSearch.getText().toString();
                // A fresh map drops all earlier filters, so clearing the plate field searches with
                // an empty carNo.
                map=new HashMap();
                page = 1;
                mList.clear();
                totalWeight = 0;
                map.put("carNo", carNo);
                //网络搜索处理数据
                if (!tvStart.getText().equals("年月日")) {
                    map.put("startDate", tvStart.getText()+" 00:00:00");
                }
                if (!tvEnd.getText().equals("年月日")) {
                    map.put("endDate",tvEnd.getText()+" 23:59:59");
                }
                // Page size is sent only with searches, fixed at 15 by pageSizeConst.
                map.put("pageSize",pageSizeConst);
                map.put("pageNo",page);
                showCenterLoading();
                presenter.searchHome(map);
                break;

            case R.id.tvStart:
                initTimePickerDay(1);
                break;
            case R.id.tvEnd:
                initTimePickerDay(2);
                break;
        }
    }
    private TimePickerView pvTime;
    private long time;//毫秒数
    /**
     * type 1 fills the start view and any other value the end view; both pickers open on the
     * shared time field, so the end picker opens on the last picked start date.
     */
    private void initTimePickerDay(int type) {//Dialog 模式下，在底部弹出
        logmE("time:" + time);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(time);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text written here is what the search click later reads back and extends with
                // a time of day.
                String dateSelect = Utils.getYMD(date);
                if (type==1) {
                    tvStart.setText(dateSelect);
                } else {
                    tvEnd.setText(dateSelect);
                }
                // Remembers the pick so the next picker opens on it.
                time = date.getTime();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setSubmitColor(0xffcf85ff)
                .setCancelColor(0xff777a8a)
                .setTextColorCenter(0xffcf85ff)
                .setTitleBgColor(0xff31244d)
                .setBgColor(0xff31244d)
                .setItemVisibleCount(7)
                .setDate(selectedDate)
                .build();
        // A new picker is built on every tap, replacing pvTime.
        pvTime.show();
    }
}
