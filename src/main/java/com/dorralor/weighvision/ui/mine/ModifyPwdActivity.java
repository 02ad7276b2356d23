/*
 * Changes the logged-in user's password. Two checkboxes switch between masked and plain display:
 * one for the old password, one for both new entries at once. sendModify checks the fields in
 * order and stops at the first failure with a toast. It then sends the stored username with all
 * three values through the presenter created in init.
 */
package com.dorralor.weighvision.ui.mine;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.presenter.LoginP;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: old password, new password and its confirmation; the two new entries must match.
 * LoginP.sendModify answers with request code 1, after which the screen closes.
 */
public class ModifyPwdActivity extends BaseActivity<LoginP> {

    /**
     * etPwd holds the old password, etPwdCon the new one, and etConfirmPwd its repeat.
     */
    private EditText etPwd;
    private EditText etPwdCon;
    private EditText etConfirmPwd;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        setTitleText("修改密码");
        setTitleFontColor(R.color.title_text);
        // The presenter is created before the click listener that calls sendModify is set, so it
        // is never null when used there.
        presenter = new LoginP(this, this);
        etPwd = findViewById(R.id.et_pwd);
        etPwdCon = findViewById(R.id.et_pwd_con);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        CheckBox cbSee = findViewById(R.id.cb_see);
        CheckBox cbSeeCon = findViewById(R.id.cb_see_con);
        // cb_see shows the old password, cb_see_con the two new entries.
        cbSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPassword(etPwd, isChecked);
            }
        });
        cbSeeCon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPassword(etPwdCon, isChecked);
                showPassword(etConfirmPwd, isChecked);
            }
        });
        findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModify();
            }
        });
    }

    private void showPassword(EditText editText, boolean visible) {
        // HideReturnsTransformationMethod shows the text as typed; PasswordTransformationMethod
        // masks it.
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the display mode changes.
        editText.setSelection(editText.getText().length());
    }

    private void sendModify() {
        // Values are trimmed, so leading or trailing spaces are never part of the password that is
        // sent.
        String oldPwd = etPwd.getText().toString().trim();
        String newPwd = etPwdCon.getText().toString().trim();
        String confirmPwd = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            showShortToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showShortToast("请输入新密码");
            return;
        }
        // This also rejects an empty confirmation, since newPwd is already known to be non-empty;
        // for example, "abc" against "" fails here.
        if (!newPwd.equals(confirmPwd)) {
            showShortToast("两次输入的新密码不一致");
            return;
        }
        Map map = new HashMap();
        // The username comes from the saved preference, not from a field on this screen.
        map.put("username", PreferenceUtils.getPrefString(this, PreferenceKey.username));
        map.put("oldpassword", oldPwd);
        map.put("password", newPwd);
        // The confirmation is sent as well, although it has already been checked to equal the new
        // password.
        map.put("confirmpassword", confirmPwd);
        presenter.sendModify(map);
    }

    @Override
    public void returnData(int what, Object data) {
        super.returnData(what, data);
        // Any other request code from LoginP is ignored here.
        if (what == 1) {
            showShortToast("修改成功");
            finish();
        }
    }
}
