/*
 * Shows one type's rows from the remote driver endpoint in a list with pull-to-refresh and pull-up
 * loading, for a fragment made by newInstance. newInstance stores the type in the arguments. init
 * copies it into a parameter map and sets up the list and refresh listeners. The first visible
 * moment, every refresh and every load-more post that same map and parse the reply into
 * HomeBeanDriver. On a success code, a non-empty reply replaces the shown rows and an empty one
 * clears them. The refresh and load-more requests go out two seconds after the gesture, and the
 * gesture is closed as soon as each request is sent.
 */
package com.dorralor.weighvision.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.CarDriverAdapter;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.bean.HomeBeanDriver;
import com.dorralor.weighvision.utils.PostTools;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarFragmentD extends BaseFragment {


    /**
     * Argument key under which newInstance stores the type and init reads it back.
     */
    private static final String DATA = "data";
    /**
     * Taken from the arguments in init, and stays 0 when none were set; sent as a decimal string,
     * so newInstance(2) sends "type" = "2".
     */
    private int type;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;

    /**
     * Reset to 1 in init and increased on each pull-up; it is not put into the request map.
     */
    private int page = 1;
    /**
     * Rows on screen; replaced by each non-empty reply's rows list, which is then handed to the
     * adapter.
     */
    private List<HomeBeanDriver.RowsDTO> list = new ArrayList<>();
    private CarDriverAdapter adapter;

    /**
     * Latest parsed reply, shared by the three request callbacks; null when the reply text does
     * not parse.
     */
    private HomeBeanDriver homeBeanDriver;
    /**
     * Request parameters built once in init and read by every request, so they must exist before
     * the first fetch.
     */
    private Map map;

    /**
     * Puts the value in the fragment's arguments rather than a field, so init can still read it
     * after the system recreates the fragment.
     */
    public static CarFragmentD newInstance(int data) {
        Bundle args = new Bundle();
        args.putInt(DATA, data);
        CarFragmentD fragment = new CarFragmentD();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_car;
    }

    /**
     * The map is built before setRecylerList, because the refresh listeners registered there post
     * this same map.
     */
    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt(DATA);
        }
        map = new HashMap<>();
        page = 1;
        map.put("type", type+"");

        setRecylerList();
    }

    /**
     * First fetch of the list. Unlike refresh and load-more, it also shows a toast on failure and
     * calls notifyDataSetChanged after setList.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        logmE("显示: " + type);
        PostTools.getDataD("https://api.example/prod-api/" + ApiConfig.SEND_HOME_DRIVER, getContext(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("司机端过磅数据", "请求失败");
                ToastUtils.show(getActivity(), "网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("请求数据---", response);
                homeBeanDriver = Utils.fromJson(response, new TypeToken<HomeBeanDriver>() {
                }.getType());
                // On a code other than 200, or a reply that does not parse, the list is left
                // untouched; a reply without rows counts as empty.
                if (homeBeanDriver != null && homeBeanDriver.getCode() == ApiConfig.API_CODE_SUCCESS) {
                    //有数据
                    if (homeBeanDriver.getRows() != null && homeBeanDriver.getRows().size() > 0) {
                        // The reply's rows become the shown list; older rows are not kept.
                        list = homeBeanDriver.getRows();
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();

                        // Any non-empty reply sets the footer to no more data, which blocks
                        // further pull-up until a refresh calls setNoMoreData(false).
                        srlView.finishLoadMoreWithNoMoreData();
                    } else {
                        // A success reply with null or zero rows empties the list that is on
                        // screen.
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }

            }

        });

    }

    /**
     * Needs the bound views, and must run before any reply arrives, because every callback uses
     * adapter and srlView.
     */
    private void setRecylerList() {
        adapter = new CarDriverAdapter(getActivity());
        rvList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);

        srlView.setEnableAutoLoadMore(true);//开启自动加载功能
        //下拉刷新
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                logmE("开始筛刷新: " + type);
                // The request is only queued 2000 ms after the pull.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PostTools.getDataD("https://api.example/prod-api/" + ApiConfig.SEND_HOME_DRIVER, getContext(), map, new StringCallback() {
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
                                    //有数据
                                    if (homeBeanDriver.getRows() != null && homeBeanDriver.getRows().size() > 0) {
                                        list = homeBeanDriver.getRows();
                                        adapter.setList(list);
                                        srlView.finishLoadMoreWithNoMoreData();
                                    } else {
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }

                        });


                        // These three calls run right after the request is queued, not when its
                        // reply comes back. The spinner therefore closes about two seconds after
                        // the pull, whatever the reply.
                        srlView.setNoMoreData(false);//恢复上拉状态
                        refreshLayout.finishRefresh();
                        srlView.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页,禁止本次上拉
                    }
                }, 2000);

            }
        });
        //上拉加载更多
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                logmE("加载更多: " + type);
                // Incremented per pull-up but not sent, so each load-more posts the same
                // parameters as a refresh.
                page++;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PostTools.getDataD("https://api.example/prod-api/" + ApiConfig.SEND_HOME_DRIVER, getContext(), map, new StringCallback() {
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
                                    //有数据
                                    if (homeBeanDriver.getRows() != null && homeBeanDriver.getRows().size() > 0) {
                                        list = homeBeanDriver.getRows();
                                        adapter.setList(list);

                                        srlView.finishLoadMoreWithNoMoreData();
                                    } else {

                                        list.clear();

                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }

                        });
                        // Closes the load-more footer as soon as the request is sent; the reply
                        // may update the list later.
                        refreshLayout.finishLoadMore();
                        srlView.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页,禁止本次上拉

                    }
                }, 2000);

            }
        });
    }
}
