/*
 * Drives a home screen that shows a page of weighing records with tab filters, pull-to-refresh and
 * paging, plus a header with the newest record. For roles other than 2 it also shows up to four
 * live camera feeds with talk, ring and weigh-mode controls. init builds the tabs, refresh layout
 * and list and sends the first list request. onResume requests the newest record and the unit, and
 * for other roles the user info and video. Replies handled here arrive in returnData, which
 * dispatches on a flag number. Camera setup is a chain from loginVideo through SDK auth to a
 * device-list request, whose reply fills videoDataNew and goes to parseDevices; players are
 * released on pause, on destroy and on a close event, then rebuilt from the cached list on the
 * next resume.
 */
package com.dorralor.weighvision.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.CarAdapter;
import com.dorralor.weighvision.adapter.ToolsTitlePagerAdapter;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.bean.MineBean;
import com.dorralor.weighvision.bean.UnitBean;
import com.dorralor.weighvision.dialog.ButtonDialog;
import com.dorralor.weighvision.library.live.RSSdkManage;
import com.dorralor.weighvision.library.live.callBack.LoginCallBack;
import com.dorralor.weighvision.library.live.play.LivePlayer;
import com.dorralor.weighvision.library.live.play.listen.LVPlayerListener;
import com.dorralor.weighvision.library.live.play.view.LiveView;
import com.dorralor.weighvision.library.net.ApiImp;
import com.dorralor.weighvision.library.net.ErrorResponse;
import com.dorralor.weighvision.library.net.IApiSubscriberCallBack;
import com.dorralor.weighvision.library.net.bean.BaseApiResultData;
import com.dorralor.weighvision.library.net.bean.GetUserDeviceListRequest;
import com.dorralor.weighvision.library.net.bean.LoginRequestBean;
import com.dorralor.weighvision.library.net.bean.RingBean;
import com.dorralor.weighvision.library.net.bean.UserInfoBean;
import com.dorralor.weighvision.library.util.DeviceUtil;
import com.dorralor.weighvision.presenter.MainP;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.home.ChatActivity;
import com.dorralor.weighvision.ui.mine.RechargeActivity;
import com.dorralor.weighvision.ui.mine.UserConsigneeActivity;
import com.dorralor.weighvision.ui.my.DeviceList;
import com.dorralor.weighvision.ui.my.PresetActivity;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.utils.TabUtils;
import com.dorralor.weighvision.widget.AlphaRelativeLayout;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.dialog.DialogOKInterface;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic parameter ties the fragment to MainP, which init assigns to the inherited presenter
 * field before it sends any request.
 */
public class HomeFragment extends BaseFragment<MainP> {

    //车辆ID
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    //车辆重量
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tvUnit2)
    TextView tvUnit2;

    /**
     * Tab titles in display order. The tab handler maps positions 0..3 to type 1..4, and the last
     * title acts as a refresh button rather than a filter.
     */
    private static final String[] DATE = {"今日", "未完成", "已完成", "刷新"};

    @BindView(R.id.liveView)
    LiveView liveView;
    @BindView(R.id.liveView2)
    LiveView liveView2;
    @BindView(R.id.liveView3)
    LiveView liveView3;
    @BindView(R.id.liveView4)
    LiveView liveView4;
    @BindView(R.id.liveViewSingle)
    LiveView liveViewSingle;
    //如果创建过一次了就不再重新获取视频
    private Boolean firstCreate = false;
    /**
     * Player for the single-device layout. init creates one for roles other than 2, and
     * getVideoSingle replaces it. It is the only player onResume restarts with start() and the
     * only one stopped before release.
     */
    private LivePlayer livePlayer;
    /**
     * livePlayer1 to livePlayer4 feed liveView to liveView4. onResume nulls them on every resume
     * after the first so parseDevices builds fresh ones, and players 3 and 4 stay null when there
     * are fewer devices.
     */
    private LivePlayer livePlayer1;
    private LivePlayer livePlayer2;
    private LivePlayer livePlayer3;
    private LivePlayer livePlayer4;
    @BindView(R.id.btnMode1)
    AlphaRelativeLayout btnMode1;
    @BindView(R.id.btnMode2)
    AlphaRelativeLayout btnMode2;
    @BindView(R.id.ivMode1)
    ImageView ivMode1;
    @BindView(R.id.ivMode2)
    ImageView ivMode2;
    @BindView(R.id.mag_view)
    MagicIndicator magView;
    private ToolsTitlePagerAdapter mAdapter;
    /**
     * Fixed-size list view over DATE; Arrays.asList does not support add or remove.
     */
    private List<String> mDateList = Arrays.asList(DATE);
    private List<Fragment> mFragments = new ArrayList<>();
    private UserInfoBean userInfoBean;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.rl_yuyin)
    AlphaRelativeLayout rlYuyin;
    @BindView(R.id.iv_big2)
    ImageView ivBig2;
    @BindView(R.id.iv_big3)
    ImageView ivBig3;
    @BindView(R.id.iv_big4)
    ImageView ivBig4;
    @BindView(R.id.iv_dianling)
    ImageView ivDianling;
    @BindView(R.id.rl_dianling)
    AlphaRelativeLayout rlDianling;
    @BindView(R.id.rlHebing)
    AlphaRelativeLayout rlHebing;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    /**
     * Device p2p ids passed to the chat buttons: p2pId is the first or only camera, p2pId2 to
     * p2pId4 are the others. parseDevices sets them, and they are null until a device list has
     * been parsed.
     */
    private String p2pId;
    private String p2pId2;
    private String p2pId3;
    private String p2pId4;

    @BindView(R.id.centerView)
    LinearLayout centerView;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private CarAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.ll_1_2)
    LinearLayout ll_1_2;
    @BindView(R.id.ll_3_4)
    LinearLayout ll_3_4;
    @BindView(R.id.iv_big_single)
    ImageView ivBigSingle;
    /**
     * Cached parsed device list, filled by the device-list reply and reused by later resumes so
     * the list is not fetched again.
     */
    private List<DeviceList.Data> videoDataNew;
    private int lastFragmentIndex = 0;
    private String unitId;
    private int typeUser = 0;//0 订单 1用户

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Set when a mode button is tapped: btnMode1 sets 2 and btnMode2 sets 1, the same numbers sent
     * as weighNum.
     */
    private int currentMode = 2;


    /**
     * One-based page number. Refresh, tab changes and the 108 reply reset it to 1, and load-more
     * raises it by one before requesting.
     */
    private int page = 1;
    private List<HomeBean.RecordsDTO> mList = new ArrayList<>();
    /**
     * Page size for list requests. initCarData and load-more put it into map; refresh and the 108
     * reload only overwrite pageNo and keep it.
     */
    private int pageSizeConst = 6;

    /**
     * List filter chosen by the tabs. initCarData turns 1 into a type key, 2 into status 0 and 3
     * into status 1.
     */
    private int type = 1;

    private MainActivity mainActivity;

    @Override
    protected void init() {
        // The cast assumes the host is MainActivity. It is used only to show and hide the central
        // loading indicator.
        mainActivity = (MainActivity) getActivity();
        // While this is true, the next onResume skips rebuilding players, because the login chain
        // started below will start them.
        firstCreate = true;//第一次创建
        presenter = new MainP(this, getActivity());
        // Roles other than 2 start the camera login and show the video area. loginVideo is
        // asynchronous, so the players start later, from the device-list reply.
        if (Constants.role != 2) {
            loginVideo();
            livePlayer = new LivePlayer(getActivity().getApplicationContext());
            centerView.setVisibility(View.VISIBLE);
            tvUnit2.setVisibility(View.GONE);
            tvHeight.setVisibility(View.GONE);
        } else { //用户显示高度
            tvHeight.setVisibility(View.VISIBLE);
            centerView.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
        }

        // The tabs, refresh layout and adapter are set up before initCarData sends the first page
        // request, so its reply has an adapter to fill.
        initCarFragment();
        lastFragmentIndex = 0;
        //刷新控件
        initSmartRefresh();
        initRecycleView();
        initCarData();
    }




    /**
     * Creates the list adapter and links its row callbacks to mList by position. It also wires the
     * merge button, which sends the checked records.
     */
    private void initRecycleView() {
        adapter = new CarAdapter(getActivity());
        adapter.setOnMyClickListener(new CarAdapter.MyClickListener() {
            //去补打
            @Override
            public void onClickListener(int position) {
                // Reprints a single record by its id; like updateCheck, a position past the end of
                // a list cleared for a refresh is ignored.
                logmE("补打回调接口 " + position);
                if (position >= mList.size()) {
                    return;
                }
                // Only the record id is sent with the reprint request.
                Map map = new HashMap();
                map.put("id", mList.get(position).getId());
                presenter.printById(map);
            }

            @Override
            public void updateCheck(int position, Boolean isCheck) {
                LogUtils.d("----updateCheck " + isCheck);
                if (position >= mList.size()) {
                    return;
                }
                mList.get(position).setChecked(isCheck);
                // Checking any row shows the merge button. Unchecking does not hide it; only a tab
                // change does.
                if(isCheck){
                    rlHebing.setVisibility(View.VISIBLE);
                }
            }

        });
        recycleView.setAdapter(adapter);

        // Collects the records flagged through updateCheck, in list order, under weighRecords. If
        // every row was unchecked again, an empty list is sent.
        rlHebing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                List<HomeBean.RecordsDTO> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    HomeBean.RecordsDTO bean = mList.get(i);
                    if(bean.isChecked()){
                        list.add(bean);
                    }
                }
                map.put("weighRecords",list);
                presenter.mergeRecord(map);
            }
        });
    }


    /**
     * 刷新控件
     */
    private void initSmartRefresh() {
        // A header animation is shown for pull-to-refresh and a footer animation for load-more.
        smartRefreshLayout.setRefreshHeader(new BezierRadarHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                logmE("---上👆刷新");
                // The one-second delay holds the refresh header before reloading. page is reset
                // and mList cleared inside the delayed block, so the old rows stay until then. map
                // keeps the current tab's filter; only pageNo changes.
                refreshLayout.getLayout().postDelayed(() -> {
                    logmE("---刷新数据 onRefresh " + page);
                    page = 1;
                    mList.clear();
                    map.put("pageNo", page);
                    presenter.getHomeCarFragment(map);
                }, 1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages of 6 and page 2 shown, load-more requests pageNo 3 with the
                // same filter, and the reply is appended to mList.
                page += 1;
                logmE("--👇-下拉刷新数据 " + page);
                map.put("pageNo", page);
                map.put("pageSize", pageSizeConst);
                presenter.getHomeCarFragment(map);
            }
        });
    }


    /**
     * Request parameters shared by the first load, refresh, load-more and the 108 reload.
     * initCarData replaces it with a fresh map on each tab change, so the previous tab's filter is
     * dropped.
     */
    private Map map = new HashMap<>();

    //默认是车辆
    private void initCarData() {
        // Starts the list over at page 1 by clearing the rows before building the filter for the
        // current type.
        mList.clear();
        page = 1;
        if (typeUser == 0) {
            map = new HashMap<>();
            map.put("pageSize", pageSizeConst);
            map.put("pageNo", page);
            // Example: tapping the third tab sets type 3, so the request is {pageSize=6, pageNo=1,
            // status=1}. The first tab gives {pageSize=6, pageNo=1, type=1}.
            switch (type) {
                case 1:
                    map.put("type", type);
                    break;
                case 2:
                    map.put("status", 0);
                    break;
                case 3:
                    map.put("status", 1);
                    break;
                case 4:
                    logmE("刷新数据");
                    break;
            }
            logmE("car请求map:" + map.toString());
            presenter.getHomeCarFragment(map);
        }
    }


    /**
     * nestedScrollView 是否可滑动
     *
     * @param isFinish
     */
    public void changeScrollView(boolean isFinish) {
        // Only logs the flag. The 12310 event calls it with false.
        logmE("nest是否可滑动 数据 " + isFinish);
    }

    /**
     * 设置车辆订单和用户的tab
     */
    private void initCarFragment() {
        // The callback gets the tapped position and sets type to position+1. The last, refresh tab
        // instead resets type to 1, shows the loading indicator and moves the highlight back to
        // the first tab before reloading.
        TabUtils.setBigTabDataMy(getActivity(), magView, mDateList, (position, fragmentContainerHelper) -> {
            type = position + 1;
            if (position == 3) {  //刷新
                type = 1;
                if (mainActivity != null && !mainActivity.isFinishing()) {
                    mainActivity.showCenterLoading();
                }
                fragmentContainerHelper.handlePageSelected(0);
            } else {
                fragmentContainerHelper.handlePageSelected(position);
            }
            initCarData();
            // Hidden because initCarData has just cleared mList, which drops every checked record.
            rlHebing.setVisibility(View.GONE);
        });
    }


    private void getUnit() {
        presenter.getUnit();
    }


    //更新点数弹框
    public void showPointDialog() {
        // Both buttons open RechargeActivity, and back presses and outside taps are disabled, so
        // the prompt cannot be waved away.
        ButtonDialog dialog = new ButtonDialog(getContext(), new DialogOKInterface() {
            @Override
            public void OkListener() {
                startActivity(RechargeActivity.class);
            }

            @Override
            public void cancelListener() {
                startActivity(RechargeActivity.class);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setTitleText("温馨提示");
        dialog.setMsgText("年费到期,请充值!～");
        dialog.setOKText("确定");
    }

    @Override
    public void returnData(int flag, Object o) {
        super.returnData(flag, o);
        // Every reply hides the center loading indicator, whatever its flag, but only while the
        // activity is still alive.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.hideCenterLoading();
        }
        if (flag == 109) { //获取用户信息 判断点数
            MineBean data = (MineBean) o;
            if (data != null) {
                if (data.getOrganization() != null) {
                    LogUtils.d("---当前的点数---" + data.getOrganization().getPoints());
                    // Zero or negative points show the recharge dialog and a toast; a positive
                    // balance does nothing.
                    if (data.getOrganization().getPoints() <= 0) {
                        showPointDialog();
                        ToastUtils.show(getContext(), "年费到期,请充值!");
                    }
                }
            }
            return;
        }

        // Reloads the first page with the current filter. The string payload is only logged.
        if (flag == 108) {
            String data = (String) o;
            LogUtils.d("---108 " + data);
            page = 1;
            mList.clear();
            map.put("pageNo", page);
            presenter.getHomeCarFragment(map);
            return;
        }

        if (flag == 100) {
            ToastUtils.show(getActivity(), "磅单补打成功");
            return;
        }

        if (flag == 106) {
            logmE("106新接口---获取设备列表" + o.toString());
            // The payload is serialized back to JSON and read as a typed device list. Each
            // device's data field holds JSON of its own, which is parsed a second time into
            // DeviceList.Data.
            Gson gson = new Gson();
            List<DeviceList.Device> list = gson.fromJson(gson.toJson(o), new TypeToken<List<DeviceList.Device>>() {
            }.getType());
            logmE("---106新接口格式化 " + list);
            if (videoDataNew == null) {
                videoDataNew = new ArrayList<>();
            }
            // The cache is cleared and refilled in reply order, and parseDevices assigns cameras
            // in that order.
            videoDataNew.clear();
            for (int i = 0; i < list.size(); i++) {
                DeviceList.Device item = list.get(i);
                String data = item.getData();
                logmE("106: item 第" + i + "個 " + data.toString());
                DeviceList.Data deviceData = gson.fromJson(data, DeviceList.Data.class);
                logmE("106: data 第" + i + "個 " + deviceData);
                videoDataNew.add(deviceData);
            }
            logmE("videoDataNew多少個:" + videoDataNew.size());

            parseDevices(videoDataNew);
            return;
        }

        if (flag == 112) {
            logmE("用户单位 112" + o);
            ToastUtils.show(getContext(), "切换成功");
            return;
        }

        // Shows the unit name and keeps its id for changeMode. It also marks the current mode:
        // weighNum 1 marks ivMode2, the btnMode2 choice, and any other value marks ivMode1.
        if (flag == 101) {
            logmE("用户单位" + o);
            if (o != null) {
                UnitBean data = (UnitBean) o;
                String name = data.getName();
                tvUnit.setText("用户单位名称:" + name);
                unitId = data.getId();
                if (data.getWeighNum() == 1) {
                    ivMode1.setVisibility(View.INVISIBLE);
                    ivMode2.setVisibility(View.VISIBLE);
                } else {
                    ivMode1.setVisibility(View.VISIBLE);
                    ivMode2.setVisibility(View.INVISIBLE);
                }
            }
            return;
        }

        // Any flag not handled above is read as a HomeBean; a null payload is ignored.
        HomeBean data = (HomeBean) o;
        if (data != null) {
            if (flag == 111) {//下拉刷新数据
                // Page 1 replaces the list. Later pages are appended by appendPage.
                if (page == 1) {
                    mList.clear();
                }
                // An empty page still ends both refresh animations and resets the adapter, so a
                // refresh that returns nothing shows an empty list.
                if (data.getRecords().size() > 0) {
                    appendPage(data);
                } else {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (adapter != null) {
                        adapter.setList(mList);
                    }
                }
            } else {//默认填充数据
                // Other flags fill the header from the first record only. Example: a gross weight
                // of 25.3 with unit text t displays as 25.3t, and an empty result clears both
                // fields.
                if (data.getRecords().size() > 0) {
                    HomeBean.RecordsDTO datum = data.getRecords().get(0);
                    tvCarId.setText("" + datum.getCarNo());
                    tvWeight.setText(datum.getGrossWeight() + datum.getUnit_dictText());
                } else {
                    tvCarId.setText("");
                    tvWeight.setText("");
                }
            }
        }
    }

    /**
     * Ends both refresh animations, appends the page's records to mList and gives the whole list
     * to the adapter. The caller has already cleared mList for page 1.
     */
    private void appendPage(HomeBean data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        logmE("----之前数据 " + mList.size());
        mList.addAll(data.getRecords());
        logmE("----之后数据 " + mList.size());
        if (adapter != null) {
            adapter.setList(mList);
        }
    }

    /**
     * Asks presenter.getHome for a single record with type 0. It uses its own map, so this header
     * request never changes the list's filter or page.
     */
    private void getNewData() {
        Map map = new HashMap();
        map.put("pageSize", 1);
        map.put("pageNo", 1);
        map.put("type", 0);
        presenter.getHome(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取最新数据
        getNewData();
        logmE("是否第一次:" + firstCreate);
        getUnit();

        // Role 2 stops here, with no video and no user info request.
        if (Constants.role == 2)//用户界面到此ok了
            return;

        //第一次进来不需要播放视频 接口请求有数据后会自动播放
        if (!firstCreate) {
            // After a pause, onPause has already released the old players, so the references are
            // dropped and rebuilt. The cached device list is used if there is one; otherwise the
            // list is fetched again.
            livePlayer = null;
            livePlayer1 = null;
            livePlayer2 = null;
            livePlayer3 = null;
            livePlayer4 = null;
            if (videoDataNew != null) {
                parseDevices(videoDataNew);
            } else {
                presenter.getDeviceList();
            }
        }
        // On the first resume this is the player created in init. Later it is non-null only if
        // parseDevices has just rebuilt a single-device layout.
        if (livePlayer != null) {
            livePlayer.start();
        }

        if (Constants.role != 2)
            presenter.getUser();
    }



    //视频通道1
    private void getVideoSingle(String p2pId) {
        // With an empty or null id nothing starts and livePlayer keeps its previous value.
        if (TextUtils.isEmpty(p2pId)) {
            logmE("p2pId 是空的");
            return;
        }
        livePlayer = new LivePlayer(getActivity().getApplicationContext());
        livePlayer.defaultIniti(p2pId);
        // startPlay is deferred with post() onto the target view's queue, after defaultIniti has
        // already run. The listener only forwards to the interface defaults.
        liveViewSingle.post(new Runnable() {
            @Override
            public void run() {
                livePlayer.startPlay(liveViewSingle, new LVPlayerListener() {
                    @Override
                    public void onError(LVPlayerError lvPlayerError) {
                        LVPlayerListener.super.onError(lvPlayerError);
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                        LVPlayerListener.super.onPlayerStateChange(lvPlayerState);
                    }
                });

            }
        });
    }

    /**
     * Needs at least two cached devices: index 0 plays in liveView and index 1 in liveView2.
     * getVideo4 reuses it for the top row.
     */
    private void getVideoTwo() {
        livePlayer1 = new LivePlayer(getActivity().getApplicationContext());
        livePlayer2 = new LivePlayer(getActivity().getApplicationContext());
        String p1 = videoDataNew.get(0).getP2pid();
        String p2 = videoDataNew.get(1).getP2pid();

        logmE("直播地址:p1:" + p1);
        logmE("直播地址:p2:" + p2);

        livePlayer1.defaultIniti(p1);
        livePlayer2.defaultIniti(p2);
        liveView.post(new Runnable() {
            @Override
            public void run() {
                livePlayer1.startPlay(liveView, new LVPlayerListener() {
                    @Override
                    public void onError(LVPlayerError lvPlayerError) {
                        LVPlayerListener.super.onError(lvPlayerError);
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                        LVPlayerListener.super.onPlayerStateChange(lvPlayerState);
                    }
                });

            }
        });
        liveView2.post(new Runnable() {
            @Override
            public void run() {
                livePlayer2.startPlay(liveView2, new LVPlayerListener() {
                    @Override
                    public void onError(LVPlayerError lvPlayerError) {
                        LVPlayerListener.super.onError(lvPlayerError);
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                        LVPlayerListener.super.onPlayerStateChange(lvPlayerState);
                    }
                });

            }
        });
    }


    /**
     * Picks the layout from the device count, records the p2p ids for the chat buttons and starts
     * the matching players.
     */
    private void parseDevices(List<DeviceList.Data> videoDataNew) {
        logmE("----共有多少videoNum: " + Constants.videoNum);
        int size = videoDataNew.size();
        // Example: 3 devices show both grid rows and leave liveView4 without a player. A count of
        // 0 or above 4 matches no case and leaves the current visibility as it is.
        switch (size) {
            case 1:
                llSingle.setVisibility(View.VISIBLE);
                ll_1_2.setVisibility(View.GONE);
                ll_3_4.setVisibility(View.GONE);
                break;
            case 2:
                llSingle.setVisibility(View.GONE);
                ll_1_2.setVisibility(View.VISIBLE);
                ll_3_4.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                llSingle.setVisibility(View.GONE);
                ll_1_2.setVisibility(View.VISIBLE);
                ll_3_4.setVisibility(View.VISIBLE);
                break;
        }

        if (videoDataNew != null && videoDataNew.size() > 0) {
            if (videoDataNew.size() == 1) {
                p2pId = videoDataNew.get(0).getP2pid();
                getVideoSingle(videoDataNew.get(0).getP2pid());
            } else if (videoDataNew.size() == 2) {
                p2pId = videoDataNew.get(0).getP2pid();
                p2pId2 = videoDataNew.get(1).getP2pid();
                getVideoTwo();
            } else if (videoDataNew.size() > 2) {
                p2pId = videoDataNew.get(0).getP2pid();
                p2pId2 = videoDataNew.get(1).getP2pid();
                p2pId3 = videoDataNew.get(2).getP2pid();
                if (videoDataNew.size() > 3) {
                    p2pId4 = videoDataNew.get(3).getP2pid();
                }
                getVideo4();
            }

        } else {
            logmE("没有设备");
        }
    }

    /**
     * Players 3 and 4 have chat muted. Players 1 and 2, started through getVideoTwo, do not call
     * setChatMute.
     */
    private void getVideo4() {
        getVideoTwo();
        livePlayer3 = new LivePlayer(getActivity().getApplicationContext());
        String p3 = videoDataNew.get(2).getP2pid();
        logmE("直播地址:p3:" + p3);
        livePlayer3.defaultIniti(p3);
        livePlayer3.setChatMute(true);

        liveView3.post(new Runnable() {
            @Override
            public void run() {
                livePlayer3.startPlay(liveView3, new LVPlayerListener() {
                    @Override
                    public void onError(LVPlayerError lvPlayerError) {
                        LVPlayerListener.super.onError(lvPlayerError);
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                        LVPlayerListener.super.onPlayerStateChange(lvPlayerState);
                    }
                });

            }
        });

        // With exactly three devices the fourth player stays null.
        if (videoDataNew.size() == 3) {
            return;
        }

        livePlayer4 = new LivePlayer(getActivity().getApplicationContext());

        String p4 = videoDataNew.get(3).getP2pid();
        logmE("直播地址:p4:" + p4);
        livePlayer4.defaultIniti(p4);
        livePlayer4.setChatMute(true);

        liveView4.post(new Runnable() {
            @Override
            public void run() {
                livePlayer4.startPlay(liveView4, new LVPlayerListener() {
                    @Override
                    public void onError(LVPlayerError lvPlayerError) {
                        LVPlayerListener.super.onError(lvPlayerError);
                    }

                    @Override
                    public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                        LVPlayerListener.super.onPlayerStateChange(lvPlayerState);
                    }
                });
            }
        });
    }


    /**
     * One Butter Knife handler for every bound control, dispatched by view id.
     */
    @OnClick({R.id.btnMode1, R.id.btnMode2, R.id.iv_big, R.id.iv_big2, R.id.iv_big3, R.id.iv_big4, R.id.rl_dianling, R.id.rl_yuyin, R.id.iv_dianling,
            R.id.tvUnit, R.id.iv_big_single})
    public void onClick(View v) {
        switch (v.getId()) {
            // The mode indicators switch at once, before the presenter replies. The 101 unit reply
            // later sets them from the stored weighNum.
            case R.id.btnMode1:
                changeMode("2");//磅单模式
                currentMode = 2;
                ivMode1.setVisibility(View.VISIBLE);
                ivMode2.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnMode2:
                changeMode("1");
                currentMode = 1;
                ivMode1.setVisibility(View.INVISIBLE);
                ivMode2.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_big_single:
            // Each chat button opens ChatActivity with the login user info, its camera number and
            // p2p id; the single-layout button reuses camera 1's values. userInfoBean stays null
            // until the camera login succeeds.
            case R.id.iv_big: //讲话
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("data", userInfoBean).putExtra("num", 1).putExtra("p2pId", p2pId));
                break;
            case R.id.iv_big2:
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("data", userInfoBean).putExtra("num", 2).putExtra("p2pId", p2pId2));
                break;
            case R.id.iv_big3:
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("data", userInfoBean).putExtra("num", 3).putExtra("p2pId", p2pId3));
                break;
            case R.id.iv_big4:
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("data", userInfoBean).putExtra("num", 4).putExtra("p2pId", p2pId4));
                break;
            // The voice button sends no camera number and uses the first camera's id.
            case R.id.rl_yuyin:
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("data", userInfoBean).putExtra("p2pId", p2pId));
                break;
            case R.id.iv_dianling:
            case R.id.rl_dianling: {
                // When appRing is anything but 1, a bottom sheet offering PresetActivity is shown
                // instead of ringing.
                if (Constants.appRing != 1) {
                    showDialog();
                    return;
                }
                // Rings each cached device with its own request. The success toast appears as soon
                // as the requests are sent, not when they answer, and failures are only logged.
                if (videoDataNew != null && videoDataNew.size() > 0) {
                    for (DeviceList.Data item : videoDataNew) {
                        Log.e(TAG, "onClick: 电铃 " + item.getDeviceId());
                        ApiImp.getInstanceByBusiness().getRing(item.getDeviceId(), new IApiSubscriberCallBack<BaseApiResultData<RingBean>>() {
                            @Override
                            public void onError(ErrorResponse apiException) {
                                Log.e("电铃", "失败" + apiException.toString());
                            }

                            @Override
                            public void onNext(BaseApiResultData<RingBean> baseApiResultData) {
                                Log.e("电铃", "成功");
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
                    }

                    showShortToast("电铃触发成功!");

                } else {
                    // With no device list, one fixed device id is rung, and here the toast waits
                    // for a successful reply.
                    ApiImp.getInstanceByBusiness().getRing("ihy3ome3w84481hq", new IApiSubscriberCallBack<BaseApiResultData<RingBean>>() {
                        @Override
                        public void onError(ErrorResponse apiException) {
                            Log.e("电铃", "失败" + apiException.toString());
                        }

                        @Override
                        public void onNext(BaseApiResultData<RingBean> baseApiResultData) {
                            Log.e("电铃", "成功");
                            showShortToast("电铃触发成功!");
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
                }
            }
            break;


            case R.id.tvUnit:
                // Tapping the unit name opens UserConsigneeActivity.
                startActivity(UserConsigneeActivity.class);
                break;
        }
    }

    /**
     * Sends the unit id from the 101 reply with the new weighNum. unitId is null until that reply
     * has arrived.
     */
    private void changeMode(String weighNum) {
        HashMap map = new HashMap();
        map.put("id", unitId);
        map.put("weighNum", weighNum);
        presenter.changeMode(map);
    }


    /**
     * First step of the camera chain: password login, then SDK auth with the returned auth code,
     * then the token is stored and setVideo requests the devices. Each failure only shows a toast,
     * and only while the activity is alive.
     */
    private void loginVideo() {
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUsername("YOUR_USERNAME");
        loginRequestBean.setPassword("YOUR_PASSWORD");
        loginRequestBean.setLogin_device(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        ApiImp.getInstanceByBusiness().loginByPwd(loginRequestBean, new IApiSubscriberCallBack<BaseApiResultData<UserInfoBean>>() {
            @Override
            public void onError(ErrorResponse apiException) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity().getApplicationContext(), apiException.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNext(BaseApiResultData<UserInfoBean> userInfoBeanBaseApiResultData) {
                // Kept for the chat screens; the SDK token comes from the same object.
                userInfoBean = userInfoBeanBaseApiResultData.getData();
                logmE("----用户信息 后续拿到摄像头使用" + userInfoBean);
                String authCode = userInfoBean.getAuthCode();
                RSSdkManage.getInitialize().LoginAuth(authCode, new LoginCallBack() {
                    @Override
                    public void onLoginSuccess() {
                        String token = userInfoBean.getToken();
                        RSSdkManage.getInitialize().setToken(token);
                        setVideo();
                    }

                    @Override
                    public void onLoginFailed(int code, String msg) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity().getApplicationContext(), code + "===" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Requests the device list through the presenter. It runs only after SDK login succeeds.
     */
    private void setVideo() {
        GetUserDeviceListRequest body = new GetUserDeviceListRequest();
        body.setStart(0);
        body.setLimit(100);
        body.setMqttDeviceId(userInfoBean.getMqttUser().getDeviceId());
        presenter.getDeviceList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume rebuild the players that releaseAllPlayer
        // frees here.
        firstCreate = false;//走onpause的话第一次就过去了
        releaseAllPlayer();
    }

    /**
     * Only livePlayer is stopped before release; the grid players are released directly.
     * References are not nulled here, so onResume does that before rebuilding.
     */
    private void releaseAllPlayer() {
        if (livePlayer != null) {
            livePlayer.stopPlay();
            livePlayer.releasePlay();
        }
        if (livePlayer1 != null) {
            livePlayer1.releasePlay();
        }
        if (livePlayer2 != null) {
            livePlayer2.releasePlay();
        }
        if (livePlayer3 != null) {
            livePlayer3.releasePlay();
        }
        if (livePlayer4 != null) {
            livePlayer4.releasePlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases again on destroy, covering players started after the last pause.
        releaseAllPlayer();
    }

    /**
     * Built lazily on first use and then reused for every later ring prompt.
     */
    private Dialog mRingDialog;

    /**
     * 电铃未开通提示dialog
     */
    private void showDialog() {
        if (mRingDialog == null) {
            initRingDialog();
        }
        mRingDialog.show();
    }

    /**
     * Full-width bottom sheet built from lay_appring. The close button dismisses it; the other
     * button dismisses it and opens PresetActivity.
     */
    private void initRingDialog() {
        mRingDialog = new Dialog(getActivity(), R.style.dialog_bottom_full);
        mRingDialog.setCanceledOnTouchOutside(true);
        mRingDialog.setCancelable(true);
        Window window = mRingDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(getActivity(), R.layout.lay_appring, null);

        view.findViewById(R.id.tvClosePop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        view.findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                startActivity(PresetActivity.class);
            }
        });

        window.setContentView(view);

        // The width and height are applied after setContentView, so the window spans the screen
        // width and wraps its content height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setLayout(params.width, params.height);

    }

    private void closeDialog() {
        // Guarded so that a close tap on a dialog that is not showing does nothing.
        if (mRingDialog != null && mRingDialog.isShowing()) {
            mRingDialog.dismiss();
        }
    }



    /**
     * EventBus delivers these events on the main thread, so the handlers work on views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean mEventNoticeBean) {
        logmE("数据接收到事件:" + mEventNoticeBean.toString());
        // Event 12307 releases all players, and 12310 only reaches the logging changeScrollView.
        // 196628 restarts the list at page 1 with the current tab's filter, and any other id is
        // ignored.
        switch (mEventNoticeBean.getTypeId()) {
            case 12307://关闭视频播放
                releaseAllPlayer();
                break;
            case 12310:
                changeScrollView(false);
                break;
            case 196628:
                initCarData();
                break;
        }
    }

}
