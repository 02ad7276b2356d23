/*
 * Shows the points balance and a paged list of point records, with a button that opens the
 * recharge screen. init requests the first page of ten records. Each load-more bumps page and,
 * after a two-second delay, requests the next page through the same map. The presenter replies
 * with code 0 for user info, which is fetched again on every onResume, and code 1 for a page of
 * records.
 */
package com.dorralor.weighvision.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ServiceScoreAdapter;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.ScoreListBean;
import com.dorralor.weighvision.presenter.ScoreP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceScoreActivity extends BaseActivity<ScoreP> {
    @BindView(R.id.iv_chongzhi)
    ImageView ivChongzhi;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ServiceScoreAdapter adapter;
    /**
     * The next page to request, starting at 1. returnData clears the list only when it is 1.
     */
    private int page = 1;
    /**
     * Collects records across pages and is handed to the adapter after each page arrives.
     */
    private ArrayList mList = new ArrayList();
    /**
     * Shared request map, created in init and changed by load-more. pageSize stays 10 while pageNo
     * changes.
     */
    private Map map;
    @Override
    protected int getLayout() {
        return R.layout.activity_service_score;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_NULL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void init() {
        presenter = new ScoreP(this, this);
        map = new HashMap();
        map.put("pageSize",10);
        map.put("pageNo",page);
        presenter.getScoreDetail(map);
        adapter = new ServiceScoreAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        setRecyler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume so the balance updates after returning from the recharge screen.
        presenter.getUser();
    }

    @Override
    public void returnData(int resultCode, Object data) {
        super.returnData(resultCode, data);
        switch (resultCode) {
            case 0://获取用户信息
                MineBean mineBean = (MineBean) data;
                // A missing user or organization leaves the previous balance text in place.
                if(mineBean == null || mineBean.getOrganization() == null) return;
                tvScore.setText(String.valueOf(mineBean.getOrganization().getPoints()));
                break;
            case 1:
                ScoreListBean dataBean = (ScoreListBean) data;
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(dataBean.getRecords());
                adapter.setList(mList);
                srlView.finishLoadMore();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void setRecyler(){
        // Pull-to-refresh is turned off, so only load-more paging is available. Reaching the end
        // of the list starts it automatically.
        srlView.setEnableRefresh(false);
        srlView.setEnableAutoLoadMore(true);
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is incremented at once, before the delayed request, so it counts requested
                // pages even before their replies arrive.
                page = page + 1;
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----",""+page);
                        map.put("pageNo",""+page);
                        presenter.getScoreDetail(map);
                        // Stops the load-more animation right after the request is sent.
                        // returnData also calls finishLoadMore when the page arrives.
                        refreshlayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chongzhi:
                startActivity(RechargeActivity.class);
                break;
        }
    }
}
