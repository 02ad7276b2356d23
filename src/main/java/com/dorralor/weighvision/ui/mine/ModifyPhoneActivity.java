/*
 * Changes the account's phone number in two steps through LoginP. First a code is requested for
 * the number typed into etPhone, then a change request sends that number with the typed code.
 * Results come back through returnData: from 0 starts the code button's countdown, and from 1
 * stores the new number in preferences and closes the screen.
 */
package com.dorralor.weighvision.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.presenter.LoginP;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseActivity<LoginP> {

    @BindView(R.id.et_pwd)
    EditText etPhone;
    @BindView(R.id.btn_code)
    CountDownButton btnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_change)
    TextView tvChange;
    private Map map;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void init() {
        setTitleText("修改手机号");
        setTitleFontColor(R.color.title_text);
        // The presenter is created with this activity, so returnData receives its results.
        presenter = new LoginP(this, this);
    }

    @Override
    protected void initVariables() {

    }


    @OnClick({R.id.btn_code, R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // The number is kept in phone because the change request and the saved preference
                // reuse it later.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("请输入电话号码");
                    return;
                }
                // Only the length is checked: any trimmed 11-character entry is accepted, while 10
                // or 12 characters are rejected.
                if (phone.length() != 11){
                    showShortToast("请输入正确的手机号码");
                    return;
                }
                map = new HashMap();
                map.put("phoneNum", phone);
                // The value 3 is passed as the type alongside the number.
                map.put("type", 3);
                presenter.getCode(map);
                break;
            case R.id.tv_change:
                map = new HashMap();
                String code = etCode.getText().toString().trim();
                // The change request reuses the number from the last code request, not what the
                // field holds now; it needs a code requested and entered first.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showShortToast("请先获取并输入验证码");
                    return;
                }
                map.put("account", phone);
                map.put("code", code);
                presenter.EditPhone(map);
                break;
        }
    }

    @Override
    public void returnData(int from, Object data) {
        super.returnData(from, data);
        switch (from) {
            case 0:
                // The countdown starts only after the presenter reports the code request through
                // from 0.
                btnCode.start();
                break;
            case 1:
                // For from 1 the data is used as a String message; it is shown, and the phone kept
                // from the code request is written to preferences before the screen finishes.
                showShortToast((String) data);
                PreferenceUtils.setPrefString(this, PreferenceKey.phone, phone);
                finish();
                break;
        }
    }
}
