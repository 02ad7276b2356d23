/*
 * Edits the signed-in user's nickname. initVariables reads the current nickname and the user id
 * from preferences. init shows the old nickname as the hint and creates the UserP presenter. A tap
 * sends the new name and the id through presenter.sendName, and returnData, when the presenter
 * reports back, toasts, stores the new nickname and closes. The presenter must exist before the
 * first tap.
 */
package com.dorralor.weighvision.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.UserBean;
import com.dorralor.weighvision.presenter.UserP;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EditNameActivity extends BaseActivity<UserP> {

    @BindView(R.id.et_receive_name)
    EditText etReceiveName;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Read from preferences and used only as the input hint, so the field starts empty.
     */
    private String userName;

    private String id;

    /**
     * Kept from the tap until returnData so the value saved to preferences is exactly the one that
     * was sent.
     */
    private String newUserName;

    private Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);

    }

    @Override
    protected void initVariables() {
        userName = PreferenceUtils.getPrefString(EditNameActivity.this, PreferenceKey.nickname);
        id = PreferenceUtils.getPrefString(EditNameActivity.this, PreferenceKey.userId);
    }

    @Override
    protected void init() {
        setTitleText("昵称");
        setTitleFontColor(R.color.title_text);
        etReceiveName.setHint(userName);
        // onClick calls the presenter, so it depends on this assignment having run.
        presenter = new UserP(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        newUserName = etReceiveName.getText().toString().trim();
        if (TextUtils.isEmpty(newUserName)) {
            showShortToast("昵称不能为空");
            return;
        }else{
            map = new HashMap();
            // The nickname travels under the key "realname", next to the id read from preferences.
            map.put("realname",newUserName);
            map.put("id",id);
            presenter.sendName(map);
        }
    }

    @Override
    public void returnData(int what, Object object) {
        super.returnData(what, object);
        try {
            // A non-UserBean object throws here, and the catch skips the toast, save and close. A
            // null object casts without error and is treated as success, and the what argument is
            // not checked.
            UserBean bean = (UserBean) object;
            showShortToast("修改成功");
            // Saving the new nickname makes it the hint the next time this screen opens.
            PreferenceUtils.setPrefString(EditNameActivity.this, PreferenceKey.nickname, newUserName);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
