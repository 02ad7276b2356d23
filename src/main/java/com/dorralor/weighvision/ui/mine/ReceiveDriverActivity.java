/*
 * Shows the receiving-unit list (type 0) or the sending-unit list (type 1), each fetched in one
 * request with an empty parameter map. getReceive sets the screen texts and sends the request. Its
 * callback parses the JSON into receiveDriverBean and either hands the rows to the adapter or
 * empties the shown list when none come back. init and onRestart both call getReceive and
 * setRecycler, so coming back to this screen fetches the list again. Load-more sends no request;
 * it only ends its own loading state after a delay.
 */
package com.dorralor.weighvision.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ReceiveDriverAdapter;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.ReceiveDriverBean;
import com.dorralor.weighvision.utils.PostTools;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.utils.Utils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 基础页面-司机端-收货单位，发货单位
 */
public class ReceiveDriverActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_type)
    TextView tvType;

    private int type;//0-收货单位，1-发货单位
    private List mListD;//数据集合
    private ReceiveDriverAdapter adapter;
    /**
     * Holds the last parsed answer; the callbacks of both cases write it.
     */
    private ReceiveDriverBean receiveDriverBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_receive;
    }

    @Override
    protected void initVariables() {
        // Any value other than 0 or 1 leaves the titles unset and sends no request, so the list
        // stays empty.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void init() {
        setTitleFontColor(R.color.title_text);
        //获取数据
        getReceive();
        //设定adapter
        adapter = new ReceiveDriverAdapter(this);
        //设置LayoutManager
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        rvList.setAdapter(adapter);
        //上拉加载
        setRecycler();
    }

    @Override
    protected void onRestart() {
        // Each time the screen comes back from being stopped, the load-more listener is set again
        // and the list is fetched again.
        super.onRestart();
        //上拉加载
        setRecycler();
        //获取数据
        getReceive();
    }

    /**
     * 获取数据
     */
    private void getReceive() {
        switch (type) {
            case 0:
                setTitleText("收货单位");
                tvCreate.setText("创建收货");
                tvType.setText("收货单位明细");
                // The empty HashMap means no page number or size is sent with the request.
                PostTools.getDataD("https://weigh.example/prod-api/" + ApiConfig.SEND_CONSIGNEE_LIST,
                        this, new HashMap<>(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("收货单位", "数据加载失败");
                        // A failed request only logs and shows a toast; the rows already shown
                        // stay.
                        showShortToast("请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // After logging, the body is parsed. An answer whose code is not
                        // API_CODE_SUCCESS leaves the list unchanged.
                        Log.e("请求数据---", response);
                        //解析json数据
                        receiveDriverBean = Utils.fromJson(response, new TypeToken<ReceiveDriverBean>() {
                        }.getType());
                        //判断状态码
                        if (receiveDriverBean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                            //判断返回rows的size
                            if (receiveDriverBean.getRows().size() > 0) {
                                // The rows replace the list. With no paging, load-more is marked
                                // as having no more data right away.
                                mListD = receiveDriverBean.getRows();
                                adapter.setList(mListD);
                                adapter.notifyDataSetChanged();
                                srlView.finishLoadMoreWithNoMoreData();
                            } else {
                                // When no rows come back, the list last set is cleared. mListD is
                                // still null before any rows have arrived, which is why it is
                                // checked.
                                if (mListD != null) {
                                    mListD.clear();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            // Runs the same flow as case 0 against the sending-unit list, and its callback writes
            // the same receiveDriverBean and mListD fields.
            case 1:
                setTitleText("发货单位");
                tvCreate.setText("创建发货");
                tvType.setText("发货单位明细");
                PostTools.getDataD("https://weigh.example/prod-api/" + ApiConfig.SEND_DELIVERY_LIST,
                        this, new HashMap<>(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("收货单位", "数据加载失败");
                        showShortToast("请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("请求数据---", response);
                        //解析json数据
                        receiveDriverBean = Utils.fromJson(response, new TypeToken<ReceiveDriverBean>() {
                        }.getType());
                        //判断状态码
                        if (receiveDriverBean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                            //判断返回rows的size
                            if (receiveDriverBean.getRows().size() > 0) {
                                mListD = receiveDriverBean.getRows();
                                adapter.setList(mListD);
                                adapter.notifyDataSetChanged();
                                srlView.finishLoadMoreWithNoMoreData();
                            } else {
                                if (mListD != null) {
                                    mListD.clear();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 设置上拉加载
     */
    private void setRecycler() {
        //关闭下拉刷新，开启上拉加载
        srlView.setEnableRefresh(false);
        srlView.setEnableAutoLoadMore(true);
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends no request here. It waits 2000 ms and only ends the loading
                // state, since getReceive fetches the list without pages.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.tv_create)
    public void onClick() {
        // Opens the matching create screen with the same type; on return, onRestart fetches the
        // list again.
        startActivity(new Intent(this, CreateReceiveDriverActivity.class).putExtra("type", type));
    }
}
