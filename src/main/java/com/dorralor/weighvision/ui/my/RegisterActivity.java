package com.dorralor.weighvision.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.presenter.LoginP;
import com.dorralor.weighvision.ui.mine.AgreementActivity;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: phone number, SMS code, password and its confirmation, plus consent to the user agreement.
 * LoginP.getCode answers with request code 0 (the code was sent: start the countdown) and
 * LoginP.sendRegister with 108 (account created: back to the login screen).
 */
public class RegisterActivity extends BaseActivity<LoginP> implements View.OnClickListener {

    /**
     * SMS purpose sent with the code request; changing the phone number uses 3.
     */
    private static final int SMS_TYPE_REGISTER = 1;

    private EditText etMobile;
    private EditText etCode;
    private EditText etPwd;
    private EditText etConfirmPwd;
    private CountDownButton btnCode;
    private CheckBox radioBtn;
    /**
     * Number the last code was sent to; the registration must use the same one.
     */
    private String codePhone;
    private String phone;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_NULL;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        presenter = new LoginP(this, this);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.etCode);
        etPwd = findViewById(R.id.et_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        btnCode = findViewById(R.id.btn_code);
        radioBtn = findViewById(R.id.radioBtn);
        btnCode.setOnClickListener(this);
        findViewById(R.id.tvRegisterBtn).setOnClickListener(this);
        findViewById(R.id.tvHadAccount).setOnClickListener(this);
        findViewById(R.id.tvPrivacy1).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                getCode();
                break;
            case R.id.tvRegisterBtn:
                register();
                break;
            case R.id.tvHadAccount:
                // Back to the login screen this one was opened from.
                finish();
                break;
            case R.id.tvPrivacy1:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", 0));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the typed phone number, or null after a toast when it is not 11 characters.
     */
    private String checkedPhone() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入电话号码");
            return null;
        }
        if (mobile.length() != 11) {
            showShortToast("请输入正确的手机号码");
            return null;
        }
        return mobile;
    }

    private void getCode() {
        String mobile = checkedPhone();
        if (mobile == null) {
            return;
        }
        codePhone = mobile;
        Map map = new HashMap();
        map.put("phoneNum", mobile);
        map.put("type", SMS_TYPE_REGISTER);
        presenter.getCode(map);
    }

    private void register() {
        String mobile = checkedPhone();
        if (mobile == null) {
            return;
        }
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String confirmPwd = etConfirmPwd.getText().toString().trim();
        if (codePhone == null || !codePhone.equals(mobile)) {
            showShortToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showShortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showShortToast("请输入密码");
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            showShortToast("两次输入的密码不一致");
            return;
        }
        if (!radioBtn.isChecked()) {
            showShortToast("请先同意并阅读用户协议");
            return;
        }
        phone = mobile;
        Map map = new HashMap();
        map.put("username", mobile);
        map.put("phone", mobile);
        map.put("code", code);
        map.put("password", pwd);
        presenter.sendRegister(map);
    }

    @Override
    public void returnData(int what, Object data) {
        super.returnData(what, data);
        switch (what) {
            case 0:
                btnCode.start();
                break;
            case 108:
                showShortToast(TextUtils.isEmpty((String) data) ? "注册成功" : (String) data);
                // The login screen fills its phone field from this preference.
                PreferenceUtils.setPrefString(this, PreferenceKey.phone, phone);
                finish();
                break;
            default:
                break;
        }
    }
}
