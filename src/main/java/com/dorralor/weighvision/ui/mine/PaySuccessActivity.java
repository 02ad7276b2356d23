/*
 * Static result screen with a title and one button. Tapping tv_home only finishes this activity,
 * so the user returns to whatever screen lies below it.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.base.BaseP;

/**
 * 支付成功: shown after a recharge payment went through; the button (or the bar's back arrow)
 * leaves it.
 */
public class PaySuccessActivity extends BaseActivity<BaseP> {

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        setTitleText("支付结果");
        setTitleFontColor(R.color.title_text);
        findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No home screen is started; finishing alone returns to the previous activity.
                finish();
            }
        });
    }
}
