/*
 * Security-centre screen that shows the masked phone number and a ring switch, with links to the
 * phone, password, picture-name and unit screens. initVariables reads the phone from preferences.
 * init fetches the unit record, and its code 0 reply supplies the id that the switch sends with
 * each update. Constants.appRing mirrors the switch state.
 */
package com.dorralor.weighvision.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.UnitBean;
import com.dorralor.weighvision.presenter.UnitP;
import com.dorralor.weighvision.utils.Constants;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class SafeActivity extends BaseActivity<UnitP> {

    @BindView(R.id.rl_phone)
    CommonItem rlPhone;
    @BindView(R.id.rl_pwd)
    CommonItem rlPwd;
    @BindView(R.id.rl_picname)
    CommonItem rlPicname;
    @BindView(R.id.btn_app)
    Switch btnApp;
    @BindView(R.id.rl_danwei)
    CommonItem rlDanwei;
    /**
     * phone is read once from preferences, and maskedPhone holds its masked form for display.
     */
    private String phone, maskedPhone;
    /**
     * Set by the code 0 reply. Until then, switch updates are sent with a null id.
     */
    private String id;
    private Map map;

    @Override
    protected int getLayout() {
        return R.layout.activity_safe;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void initVariables() {
        phone = PreferenceUtils.getPrefString(this, PreferenceKey.phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setTitleText("安全中心");
        setTitleFontColor(R.color.title_text);
        // mask digits 4 to 7 of the phone number
        maskedPhone = phone.substring(0,3) + "****" + phone.substring(7);
        rlPhone.rightText.setText(maskedPhone);
        // Shows the cached value until the server reply overwrites it.
        btnApp.setChecked(Constants.appRing == 1 ? true:false);
        presenter = new UnitP(this, this);
        presenter.getUnit();
        // The listener is attached after the first setChecked, so that call sends no update.
        btnApp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ((isChecked ? 1 : 0) == Constants.appRing) return; // the server's own value, not a change
                if(isChecked){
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
                Constants.appRing = isChecked == true ? 1:0;

            }
        });
        // Role 2 hides the unit row.
        if(Constants.role == 2){
            rlDanwei.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again: a phone changed in ModifyPhoneActivity shows on return.
        phone = PreferenceUtils.getPrefString(this, PreferenceKey.phone);
        maskedPhone = phone.substring(0,3) + "****" + phone.substring(7);
        rlPhone.rightText.setText(maskedPhone);
    }

    @Override
    public void returnData(int resultCode, Object data) {
        super.returnData(resultCode, data);
        switch (resultCode) {
            case 0:
                UnitBean unitBean = (UnitBean) data;
                if(unitBean == null) return;
                id = unitBean.getId();
                // The listener is already attached and fires when the value differs from the
                // cached one; the cache is set first, so it sends no update back.
                Constants.appRing = unitBean.getAppRing();
                btnApp.setChecked(unitBean.getAppRing()==1?true:false);
                break;
            // Code 1 is the reply to setUnit. It only shows a toast.
            case 1:
                showShortToast("修改成功");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_phone, R.id.rl_pwd, R.id.rl_picname,R.id.rl_danwei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                startActivity(ModifyPhoneActivity.class);
                break;
            case R.id.rl_pwd:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.rl_picname:
                startActivity(PicNameActivity.class);
                break;
            case R.id.rl_danwei:
                startActivity(UserConsigneeActivity.class);
                break;
        }
    }
}
