/*
 * Bottom-anchored dialog that fetches one of four lists from a server, chosen by the type passed
 * in, and shows the rows in a RecyclerView. When the select button is tapped, it posts the chosen
 * position and the whole parsed response over EventBus with a code for that type. onCreate binds
 * the views and starts the request. The response callback stores the parsed bean and rows and
 * builds the adapter. Item taps record the position in posi, which the select handler later reads
 * together with the stored bean.
 */
package com.dorralor.weighvision.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ListSelectDriverAdapter;
import com.dorralor.weighvision.bean.GoodsListDriverBean;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.dorralor.weighvision.utils.PostTools;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ListDriverDialog extends Dialog {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.tv_name)
    TextView tvName;
    private final Activity activity;
    /**
     * Rows currently shown; each successful response replaces the list rather than appending to
     * it.
     */
    private List<GoodsListDriverBean.RowsDTO> mList = new ArrayList<>();
    private ListSelectDriverAdapter adapter;
    /**
     * Selects the title, endpoint and event code: 0, 1, 2 or 3. Any other value makes getList
     * request nothing, and the select button then dismisses without posting.
     */
    private int type = 0;
    private String listId;
    /**
     * Last parsed response, sent whole in the select event so the receiver can look up the row at
     * posi. It is null until a response arrives and is set before the success code is checked.
     */
    private GoodsListDriverBean bean;
    /**
     * Index of the most recently tapped row; it starts at 0, so pressing select without tapping a
     * row reports position 0.
     */
    private int posi;

    /**
     * Only stores the arguments; the views are bound and the request starts later in onCreate.
     */
    public ListDriverDialog(Activity activity, int type) {
        super(activity, com.zhy.http.okhttp.R.style.DialogTheme);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        // Binding must come before getList, because getList writes tvName immediately.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        getList();
    }

    /**
     * 按类型获取列表
     */
    private void getList() {
        HashMap<String, String> params = new HashMap<>();
        // The branches differ only in title, endpoint and request helper. Type 0 calls
        // PostTools.getData on one base address, the others call getDataD on another, and all four
        // parse into GoodsListDriverBean.
        if (type == 0) {
            tvName.setText("选择货名");
            PostTools.getData("https://api-one.example/jeecg-boot/" + ApiConfig.SEND_GOODS_NAME, activity, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request is only logged: the list stays empty and the dialog stays
                    // open.
                    Log.e("称重项目--", "请求数据失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求数据---", response);
                    // The parsed bean is stored even when its code is not a success, so a later
                    // select event carries it.
                    bean = Utils.fromJson(response, new TypeToken<GoodsListDriverBean>() {
                    }.getType());
                    // Only a success code fills the list; on any other code the RecyclerView is
                    // left without an adapter.
                    if (bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        mList = bean.getRows();
                        setRecyler();
                    }
                }
            });
        } else if (type == 1) {
            tvName.setText("选择发货单位");
            PostTools.getDataD("https://api-two.example/prod-api/" + ApiConfig.SEND_DELIVERY_LIST, activity, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("称重项目--", "请求数据失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求数据---", response);
                    bean = Utils.fromJson(response, new TypeToken<GoodsListDriverBean>() {
                    }.getType());
                    if (bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        mList = bean.getRows();
                        setRecyler();
                    }
                }
            });
        } else if (type == 2) {
            tvName.setText("选择收货单位");
            PostTools.getDataD("https://api-two.example/prod-api/" + ApiConfig.SEND_CONSIGNEE_LIST, activity, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("称重项目--", "请求数据失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求数据---", response);
                    bean = Utils.fromJson(response, new TypeToken<GoodsListDriverBean>() {
                    }.getType());
                    if (bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        mList = bean.getRows();
                        setRecyler();
                    }
                }
            });
        } else if (type == 3) {
            tvName.setText("选择等级");
            PostTools.getDataD("https://api-two.example/prod-api/" + ApiConfig.SEND_LEVEL_NAME, activity, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("称重项目--", "请求数据失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求数据---", response);
                    bean = Utils.fromJson(response, new TypeToken<GoodsListDriverBean>() {
                    }.getType());
                    if (bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        mList = bean.getRows();
                        setRecyler();
                    }
                }
            });
        }


    }

    /**
     * 显示适配器
     */
    private void setRecyler() {
        // Runs on every successful response and builds a new layout manager and adapter each time,
        // replacing any earlier ones.
        rvList.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayout.VERTICAL, false));
        adapter = new ListSelectDriverAdapter(activity);
        rvList.setAdapter(adapter);
        adapter.setmList(mList);

        adapter.setOnItemClickListener(new ListSelectDriverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The tapped index goes both to adapter.check and to posi, which onClick reads
                // when select is pressed.
                adapter.check(position);
                posi = position;
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.tv_select})
    public void onClick(View view) {
        // Cancel just closes. Select posts an EventNoticeBean holding a per-type code, the
        // recorded position and the full bean, then closes.
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_select:
                if (type == 0) {
                    EventBusUtil.post(new EventNoticeBean(12297, posi, bean));
                } else if (type == 1) {
                    EventBusUtil.post(new EventNoticeBean(12304, posi, bean));
                } else if (type == 2) {
                    EventBusUtil.post(new EventNoticeBean(12305, posi, bean));
                } else if (type == 3) {
                    EventBusUtil.post(new EventNoticeBean(12306, posi, bean));
                }
                // Dismiss runs for every type, including values outside 0 to 3 that post nothing.
                dismiss();
                break;
        }
    }

}
