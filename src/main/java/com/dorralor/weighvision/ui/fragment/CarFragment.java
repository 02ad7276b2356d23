/*
 * Shows a paged list of weighing records in a RecyclerView inside a SmartRefreshLayout, taking one
 * of two code paths chosen by LoginActivity.type when the fragment is created. In mode 0,
 * onFragmentFirstVisible builds the shared request map and asks MainP for the first page.
 * returnData takes each resulting HomeBean and appendPage merges it into mList. Pull-to-refresh,
 * load-more and an EventBus event then change only pageNo and resend that same map. In mode 1,
 * every load posts mapD through PostTools and the callback replaces mListD wholesale. The page
 * counter is reset to 1 by the mode 0 refresh and by onDestroyView.
 */
package com.dorralor.weighvision.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.CarAdapter;
import com.dorralor.weighvision.adapter.CarDriverAdapter;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.bean.HomeBeanDriver;
import com.dorralor.weighvision.bean.HomeIdBean;
import com.dorralor.weighvision.presenter.MainP;
import com.dorralor.weighvision.ui.LoginActivity;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.dorralor.weighvision.utils.PostTools;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseFragment<MainP> {
    /**
     * First record of the most recent non-empty page; set in returnData and cleared in
     * onDestroyView.
     */
    private HomeBean.RecordsDTO recordLast;
    private List<HomeBean.RecordsDTO> mList = new ArrayList<>();
    private List<HomeBeanDriver.RowsDTO> mListD = new ArrayList<>();
    private static final String DATA = "data";
    /**
     * Tab type from the arguments. onFragmentFirstVisible turns 1 into a type filter, 2 into
     * status 0 and 3 into status 1, and sends any other value with no filter. In mode 1 it is sent
     * as a string.
     */
    private int type;
    /**
     * 1-based page for mode 0. It is read when a reply arrives, not stored with the request, so
     * appendPage chooses between replace and append by whatever page is in effect at that moment.
     */
    private int page = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    private CarAdapter adapter;
    private CarDriverAdapter adapterD;
    /**
     * Read once when the instance is constructed, so a later change to LoginActivity.type does not
     * switch an existing fragment between modes.
     */
    private int typeUser = LoginActivity.type;
    private HomeBeanDriver homeBeanDriver;

    /**
     * Keeps the tab type in the arguments Bundle rather than a field, so Android restores it when
     * it recreates the fragment, and init reads it back from there.
     */
    public static CarFragment newInstance(int type) {
        CarFragment fragment = new CarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        presenter = new MainP(this, getActivity());
        if (getArguments() != null) {
            type = getArguments().getInt(DATA);
        }

        // setRecycler dereferences rvList and srlView, so the views must already be bound when
        // init runs.
        setRecycler();
        logmE("数据 init " + type);

        // Only mode 0 with tab type 1 gets a RefreshTask. Nothing shown here schedules it;
        // onDestroyView only cancels it.
        if (typeUser == 0 && type == 1) {
            myTask = new RefreshTask();
        }
    }

    /**
     * Stays null in every other case, which is why onDestroyView checks it before cancelling.
     */
    private RefreshTask myTask = null;

    @Override
    protected void onFragmentFirstVisible() { //视图绑定后加载数据
        super.onFragmentFirstVisible();
        logmE("可见性 " + type);
        if (typeUser == 0) { //货主端
            // This map stays in the field and is reused by the mode 0 refresh, load-more and event
            // paths, which only overwrite pageNo. Those paths therefore need this method to have
            // run first, or map is null.
            map = new HashMap<>();
            map.put("pageSize", pageSizeConst);
            map.put("pageNo", page);
            switch (type) {
                default:
                    break;
                case 1: //全部
                    map.put("type", type);
                    break;
                case 2://已完成
                    map.put("status", 0);
                    break;
                case 3: //有异常
                    map.put("status", 1);
                    break;
            }
            logmE("过磅请求map:" + map.toString());
            presenter.getHome(map);
        } else if (typeUser == 1) { //司机端
            // mapD carries only the tab type, as a string; no page number is ever sent in mode 1.
            mapD = new HashMap<>();
            mapD.put("type", "" + type);

            PostTools.getDataD("https://weighbridge.example/prod-api/" + ApiConfig.SEND_HOME_DRIVER, getContext(), mapD, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("司机端过磅数据", "请求失败" + e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求数据---", response);
                    homeBeanDriver = Utils.fromJson(response, new TypeToken<HomeBeanDriver>() {
                    }.getType());
                    // A response other than 200, or one that does not parse, leaves the list
                    // untouched; one without rows counts as empty. Rows arrive as one batch, so a
                    // non-empty result marks the footer as having no more data.
                    if (homeBeanDriver != null && homeBeanDriver.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        if (homeBeanDriver.getRows() != null && homeBeanDriver.getRows().size() > 0) {
                            mListD = homeBeanDriver.getRows();
                            adapterD.setList(mListD);
                            adapterD.notifyDataSetChanged();
                            srlView.finishLoadMoreWithNoMoreData();
                        } else { //无过磅数据数据
                            mListD.clear();
                            adapterD.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    private Map<String, Object> map;
    private Map<String, Object> mapD;

    private void setRecycler() {
        logmE("typeUser: " + typeUser);
        if (typeUser == 0) { //货主
            adapter = new CarAdapter(getActivity());
            adapter.setOnMyClickListener(new CarAdapter.MyClickListener() {
                @Override
                public void onClickListener(int position) {
                    logmE("补打回调接口 " + position);
                    Map<String, Object> map = new HashMap<>();
                    // The tapped position is looked up in mList, so this relies on the adapter
                    // showing mList in the same order; only that row's id goes to printById.
                    map.put("id", mList.get(position).getId());
                    presenter.printById(map);
                }

                @Override
                public void updateCheck(int position, Boolean check) {

                }
            });
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(adapter);

            // 设置刷新控件
            srlView.setRefreshFooter(new ClassicsFooter(getActivity()));
            srlView.setRefreshHeader(new BezierRadarHeader(getActivity()));
            srlView.setEnableAutoLoadMore(true);

            srlView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The reset runs 10 ms later from the layout's message queue. finishRefresh is
                    // called right after the request is sent, without waiting for the reply.
                    refreshlayout.getLayout().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            logmE("---刷新数据 onRefresh " + page);
                            // A pull-to-refresh restarts at page 1; a non-empty page 1 replaces
                            // the rows already listed (see appendPage).
                            page = 1;
                            map.put("pageNo", page);
                            presenter.getHome(map);
                            // Clears a no-more-data state left by an earlier load, so load-more
                            // works again after a refresh.
                            srlView.setNoMoreData(false);
                            refreshlayout.finishRefresh();
                        }
                    }, 10);

                }
            });

            srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Example: after page 1 has loaded, the first load-more asks for page 2, and
                    // appendPage puts its rows after the first six.
                    page++;
                    logmE("---刷新数据 onLoadMore " + page);
                    Log.d("page----", "" + page);
                    map.put("pageNo", page);
                    presenter.getHome(map);
                    // Closes the footer after 2000 ms whatever the reply. appendPage also finishes
                    // it when a non-empty page arrives.
                    refreshLayout.finishLoadMore(2000);
                    // Broadcasts event 12310 with the new page over EventBus; this class itself
                    // reacts only to 12311.
                    EventBusUtil.post(new EventNoticeBean(12310, page));
                }
            });
        } else if (typeUser == 1) { //司机端
            mapD = new HashMap<>();
            mapD.put("type", "" + type);

            adapterD = new CarDriverAdapter(getActivity());
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(adapterD);

            // 设置刷新控件
            srlView.setRefreshHeader(new BezierRadarHeader(getActivity()));
            srlView.setEnableAutoLoadMore(true);

            srlView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The request is sent 2000 ms after the pull, and the refresh indicator is
                    // closed straight after sending, before the reply comes back.
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PostTools.getDataD("https://weighbridge.example/prod-api/" + ApiConfig.SEND_HOME_DRIVER, getContext(), mapD, new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.d("司机端过磅数据", "请求失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("请求数据---", response);
                                    homeBeanDriver = Utils.fromJson(response, new TypeToken<HomeBeanDriver>() {
                                    }.getType());
                                    if (homeBeanDriver != null && homeBeanDriver.getCode() == ApiConfig.API_CODE_SUCCESS) {
                                        if (homeBeanDriver.getRows() != null && homeBeanDriver.getRows().size() > 0) {
                                            mListD = homeBeanDriver.getRows();
                                            adapterD.setList(mListD);
                                            // srlView is null-checked on this delayed path because
                                            // the view field may no longer be set when the
                                            // callback fires.
                                            if (srlView != null)
                                                srlView.finishLoadMoreWithNoMoreData();
                                        } else { //无过磅数据数据
                                            mListD.clear();
                                            adapterD.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                            if (srlView != null) srlView.setNoMoreData(false);
                            if (refreshlayout != null) refreshlayout.finishRefresh();
                            if (srlView != null)
                                srlView.setEnableLoadMoreWhenContentNotFull(false);
                        }
                    }, 2000);
                }
            });

            srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // page grows here, but mapD carries no page number. Each load-more therefore
                    // resends the same request, and a non-empty reply replaces the whole list
                    // instead of extending it.
                    page++;
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PostTools.getDataD("https://weighbridge.example/prod-api/" + ApiConfig.SEND_HOME_DRIVER, getContext(), mapD, new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.d("司机端过磅数据", "请求失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("请求数据---", response);
                                    homeBeanDriver = Utils.fromJson(response, new TypeToken<HomeBeanDriver>() {
                                    }.getType());
                                    if (homeBeanDriver != null && homeBeanDriver.getCode() == ApiConfig.API_CODE_SUCCESS) {
                                        if (homeBeanDriver.getRows() != null && homeBeanDriver.getRows().size() > 0) {
                                            mListD = homeBeanDriver.getRows();
                                            adapterD.setList(mListD);
                                            srlView.finishLoadMoreWithNoMoreData();
                                        } else { //无过磅数据数据
                                            mListD.clear();
                                            adapterD.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                            refreshLayout.finishLoadMore();
                            // From here on, load-more no longer triggers while the rows do not
                            // fill the screen.
                            srlView.setEnableLoadMoreWhenContentNotFull(false);
                        }
                    }, 2000);
                }
            });
        }
    }

    /**
     * Page size for mode 0, used by the first load and by RefreshTask.
     */
    private int pageSizeConst = 6;

    /**
     * Request code 100 is handled as a HomeIdBean result with a success toast. Every other code is
     * expected to carry a HomeBean. An empty page changes nothing, so the footer closes on its
     * 2000 ms timer.
     */
    @Override
    public void returnData(int requestCode, Object object) {
        super.returnData(requestCode, object);
        if (requestCode == 100) {
            logmE("订单补打回调---" + ((HomeIdBean) object).toString());
            ToastUtils.show(getActivity(), "磅单补打成功");
        } else {
            HomeBean homeBean = (HomeBean) object;

            if (homeBean != null) {
                int size = homeBean.getRecords().size();
                if (size > 0) {
                    // The first record is taken before appendPage runs and stored only after it.
                    HomeBean.RecordsDTO recordLastNow = homeBean.getRecords().get(0);
                    appendPage(homeBean);
                    recordLast = recordLastNow;
                }
            }
        }
    }

    /**
     * Called only for non-empty pages. Example: page 1 with 6 rows gives 6, and page 2 with 6 more
     * gives 12. A pull-to-refresh sets page back to 1, so the next reply clears the list back to
     * 6.
     */
    private void appendPage(HomeBean homeBean) {
        logmE("----之前数据 " + mList.size());
        // Page 1 replaces the list and each later page is appended. Duplicate rows are not
        // filtered out.
        if (page == 1) mList.clear();
        mList.addAll(homeBean.getRecords());
        logmE("----之后数据 " + mList.size());
        // adapter exists only in mode 0.
        if (adapter != null) adapter.setList(mList);
        srlView.finishLoadMore();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_car;
    }

    /**
     * Resets the paging state so a view created again starts from page 1 with an empty list. map,
     * mListD and the mode 1 adapter keep their values.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myTask != null) myTask.cancel();
        mList.clear();
        recordLast = null;
        page = 1;
    }

    /**
     * Scales by the system display density and truncates: 10 dp at density 2.75 gives 27.5,
     * returned as 27.
     */
    private int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Same paging step as the mode 0 footer listener, but it neither finishes the footer nor posts
     * an event. It needs map to exist, so it relies on onFragmentFirstVisible having run in mode
     * 0.
     */
    private void onLoadMore() {
        page++;
        logmE("---刷新数据 onLoadMore " + page);
        Log.d("page----", "" + page);
        map.put("pageNo", page);
        presenter.getHome(map);
    }

    /**
     * Delivered on the main thread through ThreadMode.MAIN, the same thread on which the listeners
     * change page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        logmE("数据接收到事件:" + event.toString());
        if (event.getTypeId() == 12311) {//加载更多 回调
            onLoadMore();
        }
    }

    /**
     * Each run replaces the shared map with a new one whose filter is always type, and later
     * refresh and load-more requests reuse that map. It calls getHomeRefresh rather than getHome.
     * As a TimerTask it runs on the timer's thread, not the main thread.
     */
    class RefreshTask extends TimerTask {
        /**
         * Counts runs only for the log line.
         */
        private int runCount = 0;

        @Override
        public void run() {
            runCount++;
            Log.d("全局定时 数据---", "Task is running..." + runCount);

            map = new HashMap<>();
            map.put("pageSize", pageSizeConst);
            map.put("pageNo", page);
            map.put("type", type);
            logmE("过磅请求map:" + map.toString());
            presenter.getHomeRefresh(map);
        }
    }
}
