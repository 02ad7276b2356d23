/*
 * Shows one of five lists, chosen by the "type" extra from 0 to 4, with a create button and a
 * bottom dialog for deleting a row. init and onResume each fill a request map with page number,
 * page size 100 and the org code, and load() sends that map to the presenter call for the type.
 * The presenter answers through returnData with a what code. Load-more raises page, writes it into
 * the same map after a delay and calls load() again, and setRows decides whether the answer
 * replaces or extends the rows. A deleted row leaves the adapter before the presenter delete call
 * goes out.
 */
package com.dorralor.weighvision.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ReceiveAdapter;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.ReceiveBean;
import com.dorralor.weighvision.presenter.ReceiveP;
import com.dorralor.weighvision.utils.Constants;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础页面：收货单位，发货单位，货名，等级，车牌
 *
 */
public class ReceiveActivity extends BaseActivity<ReceiveP>{

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * llBtn is only made visible in returnData: by any type-4 answer, and by what 105 when
     * Constants.role is 2.
     */
    @BindView(R.id.llBtn)
    LinearLayout llBtn;

    /**
     * page starts at 1, grows with each load-more and goes back to 1, with load-more open again,
     * when the list is reloaded on resume.
     */
    private int page = 1,type;
    private ReceiveAdapter adapter;
    /**
     * Request parameters for the list loads. init builds it, onResume builds it again, and
     * load-more edits it but writes only pageNo.
     */
    private Map map;
    /**
     * Row picked for deletion and its adapter position. The row click sets both just before the
     * dialog is built, because the dialog reads them.
     */
    private ReceiveBean.RecordsDTO deleteItem;
    private int positionIndex = -1;//删除列表下标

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
        // Without the extra this is 0, the receiving-unit list. A value outside 0 to 4 leaves the
        // title unset and sends no list request, since neither switch has a default case.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void init() {
        setTitleFontColor(R.color.title_text);
        //map数据
        map = new HashMap<>();
        // page is 1 here, so the first request asks for the first 100 rows.
        map.put("pageNo", page);
        map.put("pageSize", 100);
        map.put("sysOrgCode", Constants.orgCode);
        //presenter
        presenter = new ReceiveP(this, this);
        //设定数据
        switch (type) {
            // Each case sets the title, button and header texts and sends the first request;
            // onResume sends the same request again through load().
            case 0:
                setTitleText("收货单位");
                tvCreate.setText("创建收货");
                tvType.setText("收货单位明细");
                presenter.sendConsignee(map);
                break;
            case 1:
                setTitleText("发货单位");
                tvCreate.setText("创建发货");
                tvType.setText("发货单位明细");
                presenter.sendDelivery(map);
                break;
            case 2:
                setTitleText("货名");
                tvCreate.setText("创建货名");
                tvType.setText("货名明细");
                presenter.sendGoods(map);
                break;
            case 3:
                setTitleText("等级");
                tvCreate.setText("创建等级");
                tvType.setText("等级明细");
                presenter.sendLevel(map);
                break;
            case 4:
                setTitleText("车牌管理");
                tvCreate.setText("增加车牌");
                tvType.setText("车牌明细");
                presenter.getCarList(map);
                break;
        }

        adapter = new ReceiveAdapter(this);
        adapter.setOnMyClickListener(new ReceiveAdapter.MyClickListener() {
            @Override
            public void onClickListener(int position) {
                // Remembers the clicked row and its position so the dialog's delete button can
                // remove that row and send its id.
                deleteItem = adapter.getList().get(position);
                positionIndex = position;
                showDialog();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        //上拉加载
        setRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //map数据
        page = 1;
        srlView.setNoMoreData(false);
        // A new map rather than the old one, so pageNo returns to 1 and only the three list keys
        // are present.
        map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 100);
        map.put("sysOrgCode", Constants.orgCode);
        //presenter
        presenter = new ReceiveP(this, this);
        //上拉加载
        setRecycler();
        load();
    }

    /** Asks for the page in map of this screen's list. */
    private void load() {
        switch (type) {
            case 0:
                presenter.sendConsignee(map);
                break;
            case 1:
                presenter.sendDelivery(map);
                break;
            case 2:
                presenter.sendGoods(map);
                break;
            case 3:
                presenter.sendLevel(map);
                break;
            case 4:
                presenter.getCarList(map);
                break;
        }
    }

    /** Page 1 replaces the rows, a later page adds to them. */
    private void setRows(List<ReceiveBean.RecordsDTO> rows) {
        // Example: with page 2 the new 100 rows go after the first 100; with page 1 they take the
        // place of whatever was shown.
        if (page > 1) {
            adapter.getList().addAll(rows);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setList(rows);
        }
    }

    @Override
    public void returnData(int what, Object data) {
        super.returnData(what, data);
        logmE("---单位:" + what);
        logmE("---单位:" + data.toString());
        // The what codes match the type values 0 to 4.
        if (what == 0) {
            try {
                // A data object of another type makes this cast throw; the catch below prints it
                // and the list is left as it was.
                ReceiveBean receiveBean = (ReceiveBean) data;
                // An empty records list changes nothing, so rows already shown stay and load-more
                // is not marked as finished.
                if (receiveBean.getRecords().size() > 0) {
                    setRows(receiveBean.getRecords());
                    // getPages is the page count sent with the answer. With 3 pages, page 1 or 2
                    // keeps load-more open, and page 3 marks it as having no more data.
                    if (receiveBean.getPages() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        srlView.finishLoadMoreWithNoMoreData();
                    }
                }
                // Set after each list answer, with or without rows, so a list shorter than the
                // screen does not start load-more by itself.
                srlView.setEnableLoadMoreWhenContentNotFull(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 1) {
            try {
                ReceiveBean receiveBean = (ReceiveBean) data;
                if (receiveBean.getRecords().size() > 0) {
                    setRows(receiveBean.getRecords());
                    if (receiveBean.getPages() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        srlView.finishLoadMoreWithNoMoreData();
                    }
                }
                srlView.setEnableLoadMoreWhenContentNotFull(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 2) {
            try {
                ReceiveBean receiveBean = (ReceiveBean) data;
                if (receiveBean.getRecords().size() > 0) {
                    setRows(receiveBean.getRecords());
                    if (receiveBean.getPages() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        srlView.finishLoadMoreWithNoMoreData();
                    }
                }
                srlView.setEnableLoadMoreWhenContentNotFull(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 3) {
            try {
                ReceiveBean receiveBean = (ReceiveBean) data;
                if (receiveBean.getRecords().size() > 0) {
                    setRows(receiveBean.getRecords());
                    if (receiveBean.getPages() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        srlView.finishLoadMoreWithNoMoreData();
                    }
                }
                srlView.setEnableLoadMoreWhenContentNotFull(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 4){
            try {
                ReceiveBean receiveBean = (ReceiveBean) data;
                if (receiveBean.getRecords().size() > 0) {
                    llBtn.setVisibility(View.VISIBLE);
                    setRows(receiveBean.getRecords());
                    if (receiveBean.getPages() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        srlView.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    llBtn.setVisibility(View.VISIBLE);
                }
                srlView.setEnableLoadMoreWhenContentNotFull(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 105) {
            if (Constants.role == 2) {
                llBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置上拉加载
     */
    private void setRecycler() {
        //关闭下拉刷新，开启上拉加载
        srlView.setEnableRefresh(false);
        srlView.setEnableAutoLoadMore(true);
        // The page number is put into the shared map 2000 ms after the trigger.
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page rises at once, but its request only goes out in the delayed run below. With
                // page 1 shown, the first load-more asks for page 2.
                page++;
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", "" + page);
                        map.put("pageNo", page);
                        // load() sends the map with the new pageNo, and returnData then appends
                        // the rows because page is above 1.
                        load();
                        refreshlayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.tv_create)
    public void onClick() {
        // Opens the create screen with the same type. Coming back resumes this screen, and
        // onResume reloads from page 1.
        startActivity(new Intent(this, CreateReceiveActivity.class).putExtra("type", type));
    }

    private Dialog mDeleteDialog;

    /**
     * 显示删除对话框
     */
    private void showDialog() {
        // A new dialog is built for each delete so its text shows the row just clicked.
        mDeleteDialog = null;
        initDeleteDialog();
        mDeleteDialog.show();
    }

    /**
     * 删除弹窗
     */
    private void initDeleteDialog() {
        mDeleteDialog = new Dialog(this, R.style.dialog_bottom_full);
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        Window window = mDeleteDialog.getWindow();
        // Bottom gravity, together with the full-width, wrap-content layout set at the end, makes
        // the dialog a sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.lay_delete, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        // A row whose name is empty shows its car number instead.
        tvContent.setText(TextUtils.isEmpty(deleteItem.getName()) ? deleteItem.getCarNo() : deleteItem.getName());
        view.findViewById(R.id.tvClosePop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        view.findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先移除列表项，再按类型请求删除
                logmE("確定刪除: " + positionIndex);
                // positionIndex is the position captured at click time. notifyItemRemoved updates
                // only that row rather than redrawing the whole list.
                adapter.getList().remove(positionIndex);
                adapter.notifyItemRemoved(positionIndex);
                // The delete gets a map of its own, so the list's map keeps pageNo, pageSize and
                // sysOrgCode for the next load-more.
                Map map = new HashMap<>();
                map.put("id", deleteItem.getId());
                // The same type that chose the list also chooses the presenter delete call, so the
                // id goes to the list it came from.
                switch (type) {
                    case 0:
                        presenter.deleteConsignee(map);
                        break;
                    case 1:
                        presenter.deleteDelivery(map);
                        break;
                    case 2:
                        presenter.deleteGood(map);
                        break;
                    case 3:
                        presenter.deleteGrade(map);
                        break;
                    case 4:
                        presenter.deleteCar(map);
                        break;
                }
                closeDialog();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 关闭弹窗
     */
    private void closeDialog() {
        // Guards against a dialog that was never built or is already dismissed, so both the close
        // button and the delete path can call this.
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
    }
}
