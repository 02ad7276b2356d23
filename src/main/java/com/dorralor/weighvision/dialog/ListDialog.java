/*
 * Bottom-anchored picker that loads one of four record lists, chosen by type 0 to 3, and shows it
 * in a RecyclerView. On confirm it posts the chosen position and the whole parsed response over
 * EventBus. onCreate inflates and binds the views, then calls getList, which sets the header text
 * and requests the records for the current org code; a successful reply replaces mList and builds
 * the list through setRecyler. Tapping a row stores its position, and tapping tv_select posts an
 * EventNoticeBean whose code depends on type, then dismisses. Any other type loads and posts
 * nothing, though tv_select still dismisses.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ListSelectAdapter;
import com.dorralor.weighvision.bean.GoodsListBean;
import com.dorralor.weighvision.utils.Constants;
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
import java.util.Map;

import okhttp3.Call;

public class ListDialog extends Dialog {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    private int page = 1;
    /**
     * Request parameters, rebuilt on every getList call.
     */
    private Map map;
    /**
     * Replaced wholesale by the server's records on success; row taps index into it.
     */
    private List<GoodsListBean.ResultBean.RecordsDTO> mList = new ArrayList<>();
    private ListSelectAdapter adapter;
    /**
     * Last parsed response, stored even when its code is not success, and posted whole on confirm;
     * it stays null until a response arrives.
     */
    private GoodsListBean bean;
    /**
     * Picks the header text, the ApiConfig endpoint and the event code, all in the same 0 to 3
     * scheme.
     */
    private int type;
    /**
     * Starts at 0, so confirming without tapping a row reports position 0.
     */
    private int posi;
    private String listId;
    /**
     * Context for the requests and for the adapter.
     */
    private final Activity activity;

    public ListDialog(Activity activity,int type) {
        // Uses the DialogTheme style from the okhttp library module's resources.
        super(activity,com.zhy.http.okhttp.R.style.DialogTheme);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        ButterKnife.bind(this);
        // 设置触摸对话框以外的地方取消对话框
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Anchors the dialog to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);

        // Must follow ButterKnife.bind, because getList writes tvName.
        getList();

    }

    private void getList() {
        map = new HashMap<>();
        // Always asks for the first page with a size of 100, passed as strings, scoped by
        // Constants.orgCode as read at call time.
        map.put("pageNo","1");
        map.put("pageSize","100");
        map.put("sysOrgCode", Constants.orgCode);
        // The four branches differ only in the header text, the ApiConfig path appended to the
        // shared base URL, and the log text.
        if (type == 0){
            tvName.setText("选择货名");
            PostTools.getData("https://api.scale-server.example/jeecg-boot/"+ ApiConfig.SEND_GOODS_NAME,
                    activity,map, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request is only logged; the list stays as it was and the
                            // dialog stays open.
                            Log.e("称重项目--","请求数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("请求数据---",response);
                            // All four types parse the reply into the same GoodsListBean type.
                            bean = Utils.fromJson(response,
                                    new TypeToken<GoodsListBean>() {
                                    }.getType());
                            // Only a code equal to API_CODE_SUCCESS fills the list; any other code
                            // leaves mList and the view untouched.
                            if (bean.getCode() == ApiConfig.API_CODE_SUCCESS){
                                mList = bean.getResult().getRecords();
                                setRecyler();
                            }
                        }
                    });
        }else if (type == 1){
            tvName.setText("选择发货单位");
            PostTools.getData("https://api.scale-server.example/jeecg-boot/"+ApiConfig.SEND_DELIVERY_NAME,
                    activity,map, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("称重项目--","请求数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("请求数据---",response);
                            bean = Utils.fromJson(response,
                                    new TypeToken<GoodsListBean>() {
                                    }.getType());
                            if (bean.getCode() == ApiConfig.API_CODE_SUCCESS){
                                mList = bean.getResult().getRecords();
                                setRecyler();
                            }
                        }
                    });
        }else if (type == 2){
            tvName.setText("选择收货单位");
            PostTools.getData("https://api.scale-server.example/jeecg-boot/"+ ApiConfig.SEND_CONSIGNEE_NAME,
                    activity,map, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("称重项目---","请求数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("收货单位---",response);
                            bean = Utils.fromJson(response,
                                    new TypeToken<GoodsListBean>() {
                                    }.getType());
                            if (bean.getCode() == ApiConfig.API_CODE_SUCCESS){
                                mList = bean.getResult().getRecords();
                                setRecyler();
                            }
                        }
                    });
        }else if (type == 3){
            tvName.setText("选择等级");
            PostTools.getData("https://api.scale-server.example/jeecg-boot/"+ ApiConfig.SEND_LEVEL_NAME,
                    activity,map, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("称重项目--","请求数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("请求数据---",response);
                            bean = Utils.fromJson(response,
                                    new TypeToken<GoodsListBean>() {
                                    }.getType());
                            if (bean.getCode() == ApiConfig.API_CODE_SUCCESS){
                                mList = bean.getResult().getRecords();
                                setRecyler();
                            }
                        }
                    });
        }

    }

    /**
     * Creates a new layout manager and adapter on every call, so a second successful reply
     * replaces both rather than updating them. The row listener marks the tapped row through check
     * and records its position.
     */
    private void setRecyler() {

        rvList.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        adapter = new ListSelectAdapter(activity);
        rvList.setAdapter(adapter);
        adapter.setmList(mList);
        adapter.setOnItemClickListener(new ListSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                adapter.check(position);
                posi = position;
                // Reads mList at tap time, which is the list given to this adapter.
                listId = mList.get(position).getId();
            }
        });

    }

    /**
     * Registered by ListDialog_ViewBinding for iv_cancel and tv_select.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_select:
                // Each type posts its own numeric code with posi and bean, so the code is what
                // tells subscribers which picker answered.
                if (type == 0){
                    EventBusUtil.post(new EventNoticeBean(12297,posi,bean));
                }else if (type == 1){
                    EventBusUtil.post(new EventNoticeBean(12304,posi,bean));
                }else if (type == 2){
                    EventBusUtil.post(new EventNoticeBean(12305,posi,bean));
                }else if (type == 3){
                    EventBusUtil.post(new EventNoticeBean(12306,posi,bean));
                }
                // Dismisses after posting in every case; if no reply has arrived yet, bean goes
                // out as null.
                dismiss();
                break;
            default:
                break;
        }
    }
}
