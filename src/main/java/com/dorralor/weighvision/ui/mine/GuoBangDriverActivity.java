/*
 * Shows and saves weighing details for one transport order. init sends a GET with the order id,
 * then fills the car id, gross weight, four pictures and any saved units and text fields. Tapping
 * the send or receive row opens a ListDriverDialog, and onEvent writes the chosen unit's name and
 * id back into that row. Submit checks all six entries, posts them with the fetched car and
 * picture values, and closes on code 200. deliveryId, consigneeId and homeIdDriverBean are shared
 * by the fetch callback, onEvent and the submit.
 */
package com.dorralor.weighvision.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.GoodsListDriverBean;
import com.dorralor.weighvision.bean.HomeIdDriverBean;
import com.dorralor.weighvision.dialog.ListDriverDialog;
import com.dorralor.weighvision.utils.PostTools;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.Utils;
import com.zhy.http.okhttp.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 过磅信息
 */
public class GuoBangDriverActivity extends BaseActivity {

    @BindView(R.id.tv_car_id)
    TextView tvCarId;

    @BindView(R.id.tv_weight)
    TextView tvWeight;

    @BindView(R.id.riv_1)
    RoundImageView riv1;

    @BindView(R.id.riv_2)
    RoundImageView riv2;

    @BindView(R.id.riv_3)
    RoundImageView riv3;

    @BindView(R.id.riv_4)
    RoundImageView riv4;

    @BindView(R.id.rl_send)
    CommonItem rlSend;

    @BindView(R.id.rl_receive)
    CommonItem rlReceive;

    @BindView(R.id.rl_goods_name)
    CommonItem rlGoodsName;

    @BindView(R.id.rl_level)
    CommonItem rlLevel;

    @BindView(R.id.rl_goods_num)
    CommonItem rlGoodsNum;

    @BindView(R.id.rl_beizhu)
    CommonItem rlBeizhu;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Both requests build a fresh map into this field, so the GET's order id never reaches the
     * submit.
     */
    private Map map;

    /**
     * Stays null until the GET returns code 200; sendGuoBang takes the car and picture values from
     * it.
     */
    private HomeIdDriverBean homeIdDriverBean;

    /**
     * Taken from the intent extra "id"; it is 0 when absent.
     */
    private int transOrderId;

    /**
     * Each row tap creates a new dialog; the field holds only the latest one.
     */
    private ListDriverDialog dialog;

    //收货单位id
    private Long consigneeId;

    //发货单位id
    private Long deliveryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guobang);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        transOrderId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void init() {
        setTitleText("过磅信息");
        setTitleFontColor(R.color.title_text);
        getCarInfo();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guobang;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_DEFAULT;
    }

    //获取车辆信息
    private void getCarInfo() {
        map = new HashMap();
        // Concatenating with "" sends the id as text; for example, 57 becomes "57".
        map.put("transOrderId", transOrderId + "");

        String url = "https://weigh-api.example/prod-api/" + ApiConfig.SEND_CAR_ID;
        PostTools.getDataD(url, this, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("请求失败", "获取过磅信息失败-----");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("请求成功", response);
                HomeIdDriverBean bean = Utils.fromJson(response, new TypeToken<HomeIdDriverBean>() {
                }.getType());
                // Only a parsed code 200 reply is kept and fills the views; the submit reads the
                // kept one.
                if (bean != null && bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                    homeIdDriverBean = bean;
                    Integer carId = homeIdDriverBean.getData().getCarId();
                    Integer maoWeight = homeIdDriverBean.getData().getMaoWeight();

                    tvCarId.setText(String.valueOf(carId + ""));
                    // A weight of 12000, for example, shows as "重量:12000kg".
                    tvWeight.setText("重量:" + maoWeight + "kg");

                    GlideUtils.setUrl(GuoBangDriverActivity.this, riv1, homeIdDriverBean.getData().getPic1());
                    GlideUtils.setUrl(GuoBangDriverActivity.this, riv2, homeIdDriverBean.getData().getPic2());
                    GlideUtils.setUrl(GuoBangDriverActivity.this, riv3, homeIdDriverBean.getData().getPic3());
                    GlideUtils.setUrl(GuoBangDriverActivity.this, riv4, homeIdDriverBean.getData().getPic4());
                    // An order saved before shows what was saved.
                    HomeIdDriverBean.DataDTO saved = homeIdDriverBean.getData();
                    // An empty saved name keeps the row's placeholder, which sendGuoBang treats as
                    // unselected. Each id is taken only together with its name.
                    if (!TextUtils.isEmpty(saved.getDeliveryName())) {
                        rlSend.rightText.setText(saved.getDeliveryName());
                        deliveryId = saved.getDeliveryId();
                    }
                    if (!TextUtils.isEmpty(saved.getConsigneeName())) {
                        rlReceive.rightText.setText(saved.getConsigneeName());
                        consigneeId = saved.getConsigneeId();
                    }
                    rlGoodsName.etNextHint.setText(saved.getGoodsName());
                    rlLevel.etNextHint.setText(saved.getGradeName());
                    rlGoodsNum.etNextHint.setText(saved.getGoodsNo());
                    rlBeizhu.etNextHint.setText(saved.getRemark());
                }
            }
        });
    }

    @OnClick({R.id.rl_send, R.id.rl_receive, R.id.tv_add})
    public void onClick(View view) {
        // The send row opens the dialog with 1 and the receive row with 2. onEvent fills rlSend on
        // event type 12304 and rlReceive on 12305.
        switch (view.getId()) {
            case R.id.rl_send:
                dialog = new ListDriverDialog(GuoBangDriverActivity.this, 1);
                dialog.show();
                break;
            case R.id.rl_receive:
                dialog = new ListDriverDialog(GuoBangDriverActivity.this, 2);
                dialog.show();
                break;
            case R.id.tv_add:
                sendGuoBang();
                break;
        }
    }

    //校验并组装过磅信息参数, 发送后关闭
    private void sendGuoBang() {
        map = new HashMap();

        // A unit counts as chosen once the row text differs from its placeholder, whether it came
        // from the saved order or from onEvent.
        if(rlSend.rightText.getText().toString().equals("请选择发货单位")){
            showShortToast("请选择发货单位");
            return;
        }
        if(rlReceive.rightText.getText().toString().equals("请选择收货单位")){
            showShortToast("请选择收货单位");
            return;
        }
        // Checks run in row order and stop at the first empty field, showing only that field's
        // prompt.
        if(TextUtils.isEmpty(rlGoodsName.etNextHint.getText().toString())){
            showShortToast("请输入货名");
            return;
        }
        if(TextUtils.isEmpty(rlLevel.etNextHint.getText().toString())){
            showShortToast("请输入等级");
            return;
        }
        if(TextUtils.isEmpty(rlGoodsNum.etNextHint.getText().toString())){
            showShortToast("请输入货号");
            return;
        }
        if(TextUtils.isEmpty(rlBeizhu.etNextHint.getText().toString())){
            showShortToast("请输入备注");
            return;
        }
        map.put("consigneeName",rlReceive.rightText.getText().toString());
        // The ids are put as Long objects and may be null if no saved or picked unit set them.
        map.put("consigneeId",consigneeId);
        map.put("deliveryName",rlSend.rightText.getText().toString());
        map.put("deliveryId",deliveryId);
        map.put("goodsName",rlGoodsName.etNextHint.getText().toString());
        map.put("gradeName",rlLevel.etNextHint.getText().toString());
        map.put("goodsNo",rlGoodsNum.etNextHint.getText().toString());
        map.put("remark",rlBeizhu.etNextHint.getText().toString());

        // The car and picture values are added only if the car info request has returned the order.
        if (homeIdDriverBean != null) {
            //车牌号
            map.put("carNo",homeIdDriverBean.getData().getCarId());
            //四张图片
            map.put("pic1",homeIdDriverBean.getData().getPic1());
            map.put("pic2",homeIdDriverBean.getData().getPic2());
            map.put("pic3",homeIdDriverBean.getData().getPic3());
            map.put("pic4",homeIdDriverBean.getData().getPic4());
        }
        // On error only a log line is written and the screen stays open with its entries. A reply
        // without code 200 also leaves it open, silently.
        PostTools.postDataD("https://weigh-api.example/prod-api/" + ApiConfig.SEND_EDIT_DRIVER, this, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("请求失败", "保存过磅信息失败-----");
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is parsed as HomeIdDriverBean only to read its code.
                HomeIdDriverBean bean = Utils.fromJson(response, new TypeToken<HomeIdDriverBean>() {
                }.getType());
                if (bean != null && bean.getCode() == ApiConfig.API_CODE_SUCCESS) {
                    finish();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // Event types other than the two handled below are ignored.
        int typeId = bean.getTypeId();
        GoodsListDriverBean listBean;
        switch (typeId) {
            case 12304:
                // The event's position indexes the rows of the list it carries. That row's name
                // fills the row text, and its id becomes the unit id that submit sends.
                listBean = (GoodsListDriverBean) bean.getObject();
                rlSend.rightText.setText(listBean.getRows().get(bean.getPosition()).getName());
                // Changing the text colour marks the row as filled rather than showing a
                // placeholder.
                rlSend.rightText.setTextColor(getResources().getColor(R.color.title_text));
                deliveryId = listBean.getRows().get(bean.getPosition()).getId();
                break;
            case 12305:
                listBean = (GoodsListDriverBean) bean.getObject();
                rlReceive.rightText.setText(listBean.getRows().get(bean.getPosition()).getName());
                rlReceive.rightText.setTextColor(getResources().getColor(R.color.title_text));
                consigneeId = listBean.getRows().get(bean.getPosition()).getId();
                break;
        }
    }
}
