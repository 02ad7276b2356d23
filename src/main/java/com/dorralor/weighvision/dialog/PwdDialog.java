/*
 * Bottom-anchored dialog that shows an amount and a password entry. As soon as the entry reports
 * the input complete, it posts the entered text over EventBus with a fixed event code and closes.
 * The close icon dismisses without posting anything.
 */
package com.dorralor.weighvision.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.utils.EventBusUtil;
import com.zhy.http.okhttp.bean.EventNoticeBean;

public class PwdDialog extends Dialog {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_pwd)
    MNPasswordEditText etPwd;
    private final Activity activity;
    private String money = "";

    public PwdDialog(Activity activity, String money) {
        super(activity, com.zhy.http.okhttp.R.style.DialogTheme);
        this.activity = activity;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pwd);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The amount is set after binding, since tvPrice is null before ButterKnife.bind.
        tvPrice.setText(money);

        // isFinish comes from the password widget; partial input is ignored, and only a completed
        // entry is sent before dismissing.
        etPwd.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isFinish) {
                if (isFinish) {
                    EventBusUtil.post(new EventNoticeBean(12294, text));
                    dismiss();
                }
            }
        });
    }


    /**
     * The close icon has no field in this class; only its click is bound.
     */
    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }

}
