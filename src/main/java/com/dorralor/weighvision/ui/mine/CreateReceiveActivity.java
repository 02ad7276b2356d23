/*
 * Takes one name and sends it to one of five ReceiveP add calls, chosen by the "type" extra. The
 * same type indexes the title and hint arrays. initVariables clamps the type to 0..4 before init
 * uses it as an index. save checks the name and builds the request with the organisation code.
 * returnData closes the screen only when the reply's request code equals the type.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.EditText;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.presenter.ReceiveP;
import com.dorralor.weighvision.utils.Constants;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建基础信息: adds one entry to the list ReceiveActivity shows. Int extra "type": 0 consignee,
 * 1 sender, 2 goods name, 3 grade, 4 plate number. Closes once the server has saved it, so
 * ReceiveActivity reloads in onResume.
 */
public class CreateReceiveActivity extends BaseActivity<ReceiveP> {

    /**
     * TITLES and HINTS are indexed by type and must keep the same five-entry order as the switch
     * in save.
     */
    private static final String[] TITLES = {"创建收货单位", "创建发货单位", "创建货名", "创建等级", "增加车牌"};
    private static final String[] HINTS = {"请输入收货单位名称", "请输入发货单位名称", "请输入货名", "请输入等级",
            "请输入车牌号"};

    private int type;
    private EditText etReceiveName;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_receive;
    }

    @Override
    protected void initVariables() {
        type = getIntent().getIntExtra("type", 0);
        // Clamping keeps TITLES[type] and HINTS[type] in range; for example, an extra of 7 opens
        // the consignee form.
        if (type < 0 || type > 4) {
            type = 0;
        }
    }

    @Override
    protected void init() {
        setTitleText(TITLES[type]);
        setTitleFontColor(R.color.title_text);
        presenter = new ReceiveP(this, this);
        etReceiveName = findViewById(R.id.et_receive_name);
        etReceiveName.setHint(HINTS[type]);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = etReceiveName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // The hint doubles as the error toast; for type 4 it asks for a plate number.
            showShortToast(HINTS[type]);
            return;
        }
        Map map = new HashMap();
        // Every add request carries the organisation code, whichever list it goes to.
        map.put("sysOrgCode", Constants.orgCode);
        switch (type) {
            case 0:
                map.put("name", name);
                presenter.addConsignee(map);
                break;
            case 1:
                map.put("name", name);
                presenter.addDelivery(map);
                break;
            case 2:
                map.put("name", name);
                presenter.addGoods(map);
                break;
            case 3:
                map.put("name", name);
                presenter.addLevel(map);
                break;
            case 4:
                // Plate numbers go under carNo, while the other four kinds send the text as name.
                map.put("carNo", name);
                presenter.addCar(map);
                break;
        }
    }

    @Override
    public void returnData(int what, Object data) {
        super.returnData(what, data);
        // The add calls answer with the type as request code.
        if (what == type) {
            showShortToast("添加成功");
            finish();
        }
    }
}
