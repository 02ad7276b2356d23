/*
 * Shows one weighing record fetched by id and lets the user edit its sender, receiver, goods,
 * grade, remark, price, plate and tare, then submits it back. init builds the photo grid and asks
 * the presenter for the record. Replies come back to returnData keyed by tag: tag 0 fills the form
 * and stores status, tare and isEnd, and tag 1 confirms a submit and closes the screen. Picker
 * dialogs answer through EventBus events in onEvent, which stores the chosen ids that sendGuoBang
 * later puts into the request map.
 */
package com.dorralor.weighvision.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.GoodsListBean;
import com.dorralor.weighvision.bean.HomeIdBean;
import com.dorralor.weighvision.dialog.ListDialog;
import com.dorralor.weighvision.library.net.ApiImp;
import com.dorralor.weighvision.library.net.ErrorResponse;
import com.dorralor.weighvision.library.net.IApiSubscriberCallBack;
import com.dorralor.weighvision.library.net.bean.BaseApiResultData;
import com.dorralor.weighvision.library.net.bean.RingBean;
import com.dorralor.weighvision.presenter.MainP;
import com.dorralor.weighvision.ui.my.PictureActivity;
import com.dorralor.weighvision.ui.my.PictureAdapter;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.dorralor.weighvision.widget.AlphaRelativeLayout;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 过磅信息
 */
public class GuobangActivity extends BaseActivity<MainP> {
    /**
     * Record id taken from the launching intent; both the fetch and the submit send it under the
     * key "id".
     */
    private String id;//ID
    @BindView(R.id.rl_send)
    CommonItem rlSend;//发货单位
    @BindView(R.id.rl_receive)
    CommonItem rlReceive;//收货单位
    @BindView(R.id.rl_goods_name)
    CommonItem rlGoodsName;//货名
    @BindView(R.id.rl_level)
    CommonItem rlLevel;//等级
    @BindView(R.id.rl_beizhu)
    CommonItem rlBeizhu;//备注
    @BindView(R.id.rl_pizhong)
    CommonItem rl_pizhong;//皮重
    @BindView(R.id.rlAdd)
    AlphaRelativeLayout rlAdd;
    @BindView(R.id.riv_1)
    RoundImageView riv1;
    @BindView(R.id.riv_2)
    RoundImageView riv2;
    @BindView(R.id.riv_3)
    RoundImageView riv3;
    @BindView(R.id.riv_4)
    RoundImageView riv4;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private PictureAdapter recyclerViewAdapter;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl_chehao)
    CommonItem rl_chehao;//车号
    @BindView(R.id.rl_danjia)
    CommonItem rlDanjia;//单价

    /**
     * Request parameters, rebuilt as a new map for each fetch or submit so keys from one request
     * never carry into another.
     */
    private Map map;
    /**
     * Ids picked in the list dialogs. They stay null until the user makes a pick, and the submit
     * sends them as they are.
     */
    private String deliveryId;
    private String goodsId;
    private String consigneeId;
    private String gradeId;
    /**
     * Record from the last tag 0 reply, null until it arrives. The photo handlers and the net
     * weight calculation read it, so they do nothing with it before the record has loaded.
     */
    private HomeIdBean homeIdBean;
    private double lastTare;
    /**
     * Status as loaded; it is resent unchanged when the user enters no new tare.
     */
    private int currentStatus;
    /**
     * Server's finish flag. A value of 1 hides the radio group and is always sent back as 1.
     */
    private int isEnd = 0;
    /**
     * User's finish choice: -1 until a radio button is checked, then 0 or 1.
     */
    private int selectEnd = -1;
    private ListDialog dialog;


    @Override
    protected int getLayout() {
        return R.layout.activity_guobang;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void initVariables() {
        // getStringExtra returns null when the extra is absent.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void init() {
        initRecycleView();
        setTitleText("过磅信息");
        setTitleFontColor(R.color.title_text);
        // The presenter must exist before getGuoBang, which uses it on the next step.
        presenter = new MainP(this, this);

        // The fetch is asynchronous; the form is filled later, in returnData with tag 0.
        getGuoBang();

        // Role 2 hides the remark, grade, plate and price rows.
        if (Constants.role == 2) {
            initDriver();
        }
        initIsEnd();
    }

    private void initIsEnd() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Only the two known button ids change selectEnd; any other id leaves the earlier
                // choice in place.
                switch (checkedId) {
                    case R.id.radioBtn1:
                        selectEnd = 0;
                        break;
                    case R.id.radioBtn2:
                        selectEnd = 1;
                        break;
                }
            }
        });
    }

    /**
     * 司机角色隐藏部分输入项
     */
    private void initDriver() {
        rlBeizhu.setVisibility(View.GONE);
        rlLevel.setVisibility(View.GONE);
        rl_chehao.setVisibility(View.GONE);
        // The price field is also made non-focusable, but its text is still sent as price and
        // danjia on submit.
        rlDanjia.etNextHint.setFocusable(false);
        rlDanjia.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewAdapter = new PictureAdapter(this);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnMyClickListener(new PictureAdapter.MyClickListener() {
            @Override
            public void onClickListener(int index) {
                // The item's URL goes to largePic, which shows a toast instead of opening a viewer
                // when the URL is empty.
                largePic(5, recyclerViewAdapter.getList().get(index));
            }
        });
    }


    private void getGuoBang() {
        map = new HashMap();
        map.put("id", id);
        presenter.getHomeId(map);
    }

    private void sendGuoBang() {

        // A finish choice is required only while the radio group is shown, that is while the
        // record is not yet finished.
        if (radioGroup.getVisibility() == View.VISIBLE) {
            if (selectEnd < 0) {
                showShortToast("请选择是否完成磅单");
                return;
            }
        }

        map = new HashMap();

        logmE("---发货单位 " + rlSend.rightText.getText());
        logmE("---收货单位 " + rlReceive.rightText.getText());
        logmE("---货名 " + rlGoodsName.etNextHint.getText());
        logmE("---等级 " + rlLevel.etNextHint.getText());

        // The same price field feeds both "price" here and "danjia" further down.
        map.put("price", rlDanjia.etNextHint.getText().toString());
        map.put("consigneeName", rlReceive.rightText.getText().toString());
        map.put("consigneeId", consigneeId);
        map.put("deliveryName", rlSend.rightText.getText().toString());
        map.put("deliveryId", deliveryId);

        map.put("goodsName", rlGoodsName.etNextHint.getText().toString());
        map.put("goodsId", goodsId);

        map.put("gradeName", rlLevel.etNextHint.getText().toString());
        map.put("gradeId", gradeId);

        map.put("remark", rlBeizhu.etNextHint.getText().toString());
        map.put("id", id);
        // Tare defaults to an empty string and is overwritten only when the tare field has text.
        map.put("tare", "");

        // An entered tare sets status 1 and sends netWeight = gross minus tare. With gross 30.5
        // and tare 12, netWeight is 18.5. Text that is not a number, such as a lone ".", is
        // refused with a toast.
        if (!TextUtils.isEmpty(rl_pizhong.etNextHint.getText().toString().trim())) { //皮重 有值 状态为1
            map.put("tare", rl_pizhong.etNextHint.getText().toString().trim()); //新皮重
            map.put("status", 1);
            // The net weight needs the loaded record's gross weight.
            if (homeIdBean == null) {
                showShortToast("未获取到过磅信息");
                return;
            }

            double netWeight;
            try {
                netWeight = homeIdBean.getGrossWeight() - Double.parseDouble(rl_pizhong.etNextHint.getText().toString().trim()); //毛重- 新皮重=净重
            } catch (NumberFormatException e) {
                showShortToast("请输入正确的皮重");
                return;
            }

            // A negative net weight, such as gross 30 against tare 12000, usually means the tare
            // was typed in the wrong unit. The toast names the record's unit and the submit is
            // abandoned.
            if (netWeight < 0) {

                showShortToast("单位错误,当前单位: " + (Float.parseFloat(homeIdBean.getUnit()) == 2 ? "吨" : "kg"));
                return;
            }

            map.put("netWeight", netWeight);
        }else{
            // With no tare, the loaded status is kept. Choosing "finished" (selectEnd 1) is
            // refused until a tare is entered.
            map.put("status",currentStatus); //获取到的原状态
            if(selectEnd ==1){
                showShortToast("请输入皮重");
                return;
            }
        }


        map.put("danjia", rlDanjia.etNextHint.getText().toString());
        map.put("carNo", rl_chehao.etNextHint.getText().toString());
        //是否完成
        map.put("isEnd", isEnd == 1 ? isEnd : selectEnd);
        // Photo URLs and the org code are copied back from the loaded record so the submit keeps
        // them.
        if (homeIdBean != null) {
            map.put("pic1", homeIdBean.getPic1());
            map.put("pic2", homeIdBean.getPic2());
            map.put("pic3", homeIdBean.getPic3());
            map.put("pic4", homeIdBean.getPic4());
            map.put("pic5", homeIdBean.getPic5());
            map.put("pic6", homeIdBean.getPic6());
            map.put("pic7", homeIdBean.getPic7());
            map.put("pic8", homeIdBean.getPic8());
            map.put("sysOrgCode", homeIdBean.getSysOrgCode());
        }
        // The spinner is hidden again in returnData when tag 1 arrives with a result.
        showCenterLoading();
        presenter.getGuoBang(map);
    }


    /**
     * @param tag  0= 获取过磅信息   1= 提交过磅信息   100= 打印
     * @param form 实体类
     */
    @Override
    public void returnData(int tag, Object form) {
        super.returnData(tag, form);
        if (tag == 0) {
            homeIdBean = (HomeIdBean) form;
            tvCarId.setText(homeIdBean.getCarNo());
            // A unit code of 2 is shown as tonnes and any other value as kg. Float.parseFloat
            // throws if the unit text is not numeric.
            String unit = (Float.parseFloat(homeIdBean.getUnit()) == 2 ? "吨" : "kg");
            tvWeight.setText("重量:" + homeIdBean.getGrossWeight() + unit);
            // All eight slots are added, empty ones included, so grid positions always match pic1
            // to pic8.
            ArrayList<String> list = new ArrayList<>();
            list.add(homeIdBean.getPic1());
            list.add(homeIdBean.getPic2());
            list.add(homeIdBean.getPic3());
            list.add(homeIdBean.getPic4());
            list.add(homeIdBean.getPic5());
            list.add(homeIdBean.getPic6());
            list.add(homeIdBean.getPic7());
            list.add(homeIdBean.getPic8());
            recyclerViewAdapter.setList(list);
            rlGoodsName.etNextHint.setText(homeIdBean.getGoodsName());
            rlGoodsName.etNextHint.setTextColor(getResources().getColor(R.color.title_text));
            rlSend.rightText.setText(homeIdBean.getDeliveryName());
            rlSend.rightText.setTextColor(getResources().getColor(R.color.title_text));
            rlReceive.rightText.setText(homeIdBean.getConsigneeName());
            rlReceive.rightText.setTextColor(getResources().getColor(R.color.title_text));
            rlLevel.etNextHint.setText(homeIdBean.getGradeName());
            rlLevel.etNextHint.setTextColor(getResources().getColor(R.color.title_text));
            rlBeizhu.etNextHint.setText(homeIdBean.getRemark());
            rlBeizhu.etNextHint.setTextColor(getResources().getColor(R.color.title_text));
            lastTare = homeIdBean.getTare();
            // The tare field is cleared first; the status check below decides whether to refill
            // it.
            rl_pizhong.etNextHint.setText("");
            rlDanjia.etNextHint.setText(homeIdBean.getPrice());
            rlDanjia.etNextHint.setTextColor(getResources().getColor(R.color.title_text));
            rl_chehao.etNextHint.setText(homeIdBean.getCarNo());
            rl_chehao.etNextHint.setTextColor(getResources().getColor(R.color.title_text));

            this.currentStatus = homeIdBean.getStatus();
            // Status 1 means a tare is already recorded, so it is shown read-only. Because the
            // field then has text, a resubmit takes the tare branch again and recomputes the net
            // weight from the same tare.
            if (homeIdBean.getStatus() == 1) {
                rl_pizhong.etNextHint.setFocusable(false);
                rl_pizhong.etNextHint.setText(String.valueOf(homeIdBean.getTare()));
                rl_pizhong.etNextHint.setTextColor(getResources().getColor(R.color.title_text));
            }else {
                rl_pizhong.etNextHint.setText("");
            }

            LogUtils.d("----是否相等 " + (homeIdBean.getTare() == 0 ? false : true));
            //isEnd =1 隐藏radioGroup
            this.isEnd = homeIdBean.getIsEnd();
            if (this.isEnd == 1) {
                radioGroup.setVisibility(View.GONE);
            }
        }

        if (tag == 1) {
            // A null reply leaves the spinner showing and the screen open.
            if (tag == 1 && form != null) {
                hideCenterLoading();
                showShortToast("添加成功");

                if (TextUtils.isEmpty(rl_pizhong.etNextHint.getText().toString().trim()) || ("0.0".equals(rl_pizhong.etNextHint.getText().toString().trim()))) {

                    finish();

                } else {
                    finish();
                }

            }
        }
        // Tag 100 answers a print request: it confirms with a toast and closes the screen.
        if (tag == 100) {
            showShortToast("打印成功");
            finish();
        }
    }

    /**
     * 触发电铃
     */
    private void startRing() {
        // The ring request runs only when appRing is 1. It is asynchronous: failures are only
        // logged, and success shows a toast.
        if (Constants.appRing == 1) {//启用电铃

            ApiImp.getInstanceByBusiness().getRing("YOUR_RING_DEVICE_KEY", new IApiSubscriberCallBack<BaseApiResultData<RingBean>>() {
                @Override
                public void onError(ErrorResponse e) {
                    Log.e("电铃", "失败" + e.toString());
                }

                @Override
                public void onNext(BaseApiResultData<RingBean> result) {
                    Log.e("电铃", "成功");
                    showShortToast("电铃触发成功!");
                }

                @Override
                public void onCompleted() {

                }
            });

        }
    }

    /**
     * 添加照片
     *
     * @param list
     * @param url
     */
    private void addIfNotEmpty(ArrayList<String> list, String url) {
        // Only non-empty URLs are added, so the list grows only for slots that hold a photo.
        if (!TextUtils.isEmpty(url) && url != null) {
            list.add(url);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.rl_send, R.id.rl_receive, R.id.rl_goods_name, R.id.rl_level, R.id.riv_1, R.id.riv_2, R.id.riv_3, R.id.riv_4, R.id.rlAdd})
    public void onClick(View view) {
        // Dialog modes 0 to 3 open the goods, sender, receiver and grade pickers. The choice comes
        // back later as an event handled in onEvent.
        switch (view.getId()) {
            case R.id.rl_goods_name://货品
                dialog = new ListDialog(this, 0);
                dialog.show();
                break;
            case R.id.rl_send://发货单位
                dialog = new ListDialog(this, 1);
                dialog.show();
                break;
            case R.id.rl_receive://收货单位
                dialog = new ListDialog(this, 2);
                dialog.show();
                break;
            case R.id.rl_level: //等级
                dialog = new ListDialog(this, 3);
                dialog.show();
                break;
            case R.id.riv_1:
                // Until the tag 0 reply has arrived there is no record, and so no picture.
                largePic(1, homeIdBean == null ? null : homeIdBean.getPic1());
                break;
            case R.id.riv_2:
                largePic(2, homeIdBean == null ? null : homeIdBean.getPic2());
                break;
            case R.id.riv_3:
                largePic(3, homeIdBean == null ? null : homeIdBean.getPic3());
                break;
            case R.id.riv_4:
                largePic(4, homeIdBean == null ? null : homeIdBean.getPic4());
                break;
            case R.id.rlAdd:
                sendGuoBang();
                break;
        }
    }

    /**
     * An empty or null URL shows a toast instead of opening PictureActivity.
     */
    private void largePic(int index, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(this, "没有图片信息");
            return;
        }
        Intent intent = new Intent(this, PictureActivity.class).putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Runs on the main thread so it can update views. The event's position indexes the records
     * list inside its GoodsListBean. Goods and grade also fill etNextHint and sender and receiver
     * fill rightText, because those are the fields sendGuoBang reads for each.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        logmE("接收到事件:" + event.toString());
        switch (event.getTypeId()) {
            case 12297://货名
                GoodsListBean listHuo = (GoodsListBean) event.getObject();
                rlGoodsName.rightText.setText(listHuo.getResult().getRecords().get(event.getPosition()).getName());
                rlGoodsName.etNextHint.setText(listHuo.getResult().getRecords().get(event.getPosition()).getName());
                rlGoodsName.rightText.setTextColor(getResources().getColor(R.color.title_text));
                // The picked record's id is kept so the submit sends it alongside the displayed
                // name.
                goodsId = listHuo.getResult().getRecords().get(event.getPosition()).getId();
                break;
            case 12304://发货单位
                GoodsListBean listSend = (GoodsListBean) event.getObject();
                rlSend.rightText.setText(listSend.getResult().getRecords().get(event.getPosition()).getName());
                rlSend.rightText.setTextColor(getResources().getColor(R.color.title_text));
                deliveryId = listSend.getResult().getRecords().get(event.getPosition()).getId();
                break;
            case 12305://收货单位
                GoodsListBean listReceive = (GoodsListBean) event.getObject();
                rlReceive.rightText.setText(listReceive.getResult().getRecords().get(event.getPosition()).getName());
                rlReceive.rightText.setTextColor(getResources().getColor(R.color.title_text));
                consigneeId = listReceive.getResult().getRecords().get(event.getPosition()).getId();
                break;
            case 12306://等级
                GoodsListBean listLevel = (GoodsListBean) event.getObject();
                rlLevel.rightText.setText(listLevel.getResult().getRecords().get(event.getPosition()).getName());
                rlLevel.etNextHint.setText(listLevel.getResult().getRecords().get(event.getPosition()).getName());
                rlLevel.rightText.setTextColor(getResources().getColor(R.color.title_text));
                gradeId = listLevel.getResult().getRecords().get(event.getPosition()).getId();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an event with no payload when the screen closes, for other subscribers to handle.
        EventBusUtil.post(new EventNoticeBean(196628, null));
    }
}
