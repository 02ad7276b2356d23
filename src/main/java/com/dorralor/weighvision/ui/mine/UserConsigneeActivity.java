/*
 * Edits the user's unit name. init asks the presenter for the current unit, and returnData code 0
 * stores its id and fills the text field. The add button then sends that id with the trimmed name
 * through setUnit. Code 1 is the save reply, after which a toast shows and the screen closes.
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
import com.dorralor.weighvision.bean.UnitBean;
import com.dorralor.weighvision.presenter.UnitP;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置用户单位名称
 */
public class UserConsigneeActivity extends BaseActivity<UnitP> {

    @BindView(R.id.et_receive_name)
    EditText etReceiveName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * id comes from the loaded unit and stays null until a non-null unit arrives; onClick sends it
     * as it is.
     */
    private Map map;
    private String id;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_consignee;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_consignee);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setTitleText("设置用户单位名称");
        setTitleFontColor(R.color.title_text);
        presenter = new UnitP(this, this);
        // Loads the current unit so the field is filled before editing; the answer arrives in
        // returnData with code 0.
        presenter.getUnit();
    }


    @Override
    public void returnData(int what, Object bean) {
        super.returnData(what, bean);
        switch (what) {
            case 0:
                UnitBean data = (UnitBean) bean;
                // A null reply leaves id unset and the field empty.
                if (data == null) {
                    return;
                }
                id = data.getId();
                String name = data.getName();
                // A null name leaves the field empty.
                etReceiveName.setText(name);
                break;
            // Code 1 is the reply to setUnit; the screen closes on any reply without reading
            // it.
            case 1:
                showShortToast("修改成功");
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Trimmed before the empty check, so an entry of only spaces gets the prompt and no
        // request is made.
        String name = etReceiveName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入用户单位名称");
            return;
        }
        // A new map is built on each click from the current id and name.
        map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        presenter.setUnit(map);
    }
}
