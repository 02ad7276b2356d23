/*
 * Settings screen with two rows that open CreateConsigneeActivity and PicNameActivity, and a
 * switch for the app ring setting. init first shows the switch from the cached Constants.appRing,
 * then asks UnitP for the unit record. returnData method 0 stores the record's id and syncs the
 * switch to it; method 1 confirms a saved change. Toggling the switch sends id and appRing (1 or
 * 0) through presenter.setUnit and updates the global. For role 2, the picture-name row and ring
 * row are hidden.
 */
package com.dorralor.weighvision.ui.my;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.UnitBean;
import com.dorralor.weighvision.presenter.UnitP;
import com.dorralor.weighvision.ui.mine.CreateConsigneeActivity;
import com.dorralor.weighvision.ui.mine.PicNameActivity;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class PresetActivity extends BaseActivity<UnitP> {

    @BindView(R.id.rl_create)
    CommonItem rl_create;

    @BindView(R.id.rl_picname)
    CommonItem rl_picname;

    @BindView(R.id.btn_app)
    Switch btnApp; //app播放响铃

    @BindView(R.id.rl_ring)
    RelativeLayout rl_ring;

    /**
     * Raw request parameter map, replaced with a new one on each toggle.
     */
    private Map map;

    private String phone;
    private String maskedPhone;

    /**
     * Stays null until the unit record arrives, so a toggle made before then sends a null id.
     */
    private String id;

    @Override
    protected int getLayout() {
        return R.layout.activity_preset;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_DEFAULT;
    }

    @Override
    protected void initVariables() {
        //手机号
        phone = PreferenceUtils.getPrefString(PresetActivity.this, PreferenceKey.phone);

    }

    /**
     * onStart masks the phone by keeping the first three characters and everything from index 7
     * on. Example: "12345678901" becomes "123****8901". A stored value shorter than seven
     * characters makes substring throw.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //隐私处理，隐藏手机号中间四位
        maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);

    }

    @Override
    protected void init() {
        setTitleText("预置信息");
        setTitleFontColor(R.color.title_text);
        // Shows the cached value at once, before the server's record replaces it.
        if (Constants.appRing==1){
            btnApp.setChecked(true);
        }else{
            btnApp.setChecked(false);
        }
        // The UnitBean cast in returnData expects the getUnit reply to arrive as method 0.
        presenter = new UnitP(this, this);
        presenter.getUnit();

        btnApp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The server's own value, set in returnData, is no change to send.
                if (Constants.appRing == (isChecked ? 1 : 0)) return;
                if (isChecked){
                    map = new HashMap();
                    map.put("id",id);
                    map.put("appRing",1);
                    presenter.setUnit(map);
                }else{
                    map = new HashMap();
                    map.put("id",id);
                    map.put("appRing",0);
                    presenter.setUnit(map);
                }
                // The global follows the switch as soon as the request is sent, whatever its
                // outcome.
                Constants.appRing = isChecked?1:0;
            }
        });
        // Role 2 loses access to picture names and the ring switch; the consignee row stays
        // visible.
        if (Constants.role == 2){
            rl_picname.setVisibility(View.GONE);
            rl_ring.setVisibility(View.GONE);
        }

    }


    @Override
    public void returnData(int method, Object data) {
        super.returnData(method, data);
        switch (method) {
            case 0:
                UnitBean unitBean = (UnitBean) data;
                // A null record leaves id and the switch unchanged.
                if (unitBean == null) {
                    return;
                }
                id = unitBean.getId();
                // The global takes the server's value first, so the change listener that setting
                // the switch fires sends nothing back.
                Constants.appRing =unitBean.getAppRing();
                btnApp.setChecked(unitBean.getAppRing()==1);
                break;
            case 1:
                showShortToast("修改成功");
                break;

            default:
                break;
        }
    }


    @OnClick({R.id.rl_create, R.id.rl_picname})
    public void onClick(View view) {
        // Only the two bound row ids lead anywhere; any other view is ignored.
        switch (view.getId()) {

            case R.id.rl_create:
                startActivity(CreateConsigneeActivity.class);
                break;
            case R.id.rl_picname:
                startActivity(PicNameActivity.class);
                break;
            default:
                break;
        }
    }
}
