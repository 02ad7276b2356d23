package com.dorralor.weighvision.ui.mine;

import android.content.Intent;
import android.view.View;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.ui.LoginActivity;

/**
 * 预设信息: entry list of the base data (consignees, senders, goods, grades). Each row opens the
 * list screen of that kind, where entries are shown, created and deleted. A driver login (type 1)
 * only keeps consignees and senders, on the driver backend.
 */
public class CreateConsigneeActivity extends BaseActivity<BaseP> implements View.OnClickListener {

    /**
     * True for the driver login, whose lists live on the other backend.
     */
    private boolean isDriver;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_consignee;
    }

    @Override
    protected void initVariables() {
        isDriver = LoginActivity.type == 1;
    }

    @Override
    protected void init() {
        setTitleText("预设信息");
        setTitleFontColor(R.color.title_text);
        findViewById(R.id.rl_receive).setOnClickListener(this);
        findViewById(R.id.rl_send).setOnClickListener(this);
        findViewById(R.id.rl_goods).setOnClickListener(this);
        findViewById(R.id.rl_level).setOnClickListener(this);
        // The driver backend has no goods or grade lists.
        if (isDriver) {
            findViewById(R.id.rl_goods).setVisibility(View.GONE);
            findViewById(R.id.rl_level).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_receive://收货单位
                openList(0);
                break;
            case R.id.rl_send://发货单位
                openList(1);
                break;
            case R.id.rl_goods://货名
                openList(2);
                break;
            case R.id.rl_level://等级
                openList(3);
                break;
            default:
                break;
        }
    }

    private void openList(int type) {
        Class<?> target = isDriver ? ReceiveDriverActivity.class : ReceiveActivity.class;
        startActivity(new Intent(this, target).putExtra("type", type));
    }
}
