/*
 * Bottom-anchored dialog that shows the text given to its constructor. The close icon, the
 * acknowledge button and a touch outside the dialog all just dismiss it.
 */
package com.dorralor.weighvision.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorralor.weighvision.R;

public class RuleDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_know)
    Button tvKnow;
    private final Activity activity;
    private String text = "";

    public RuleDialog(Activity activity, String text) {
        super(activity, com.zhy.http.okhttp.R.style.DialogTheme);
        this.activity = activity;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule);
        ButterKnife.bind(this);

        // The text is set after binding, since tvRule is null before ButterKnife.bind.
        tvRule.setText(text);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

    }


    @OnClick({R.id.iv_close, R.id.tv_know})
    public void onClick(View view) {
        // Both ids fall through to the same dismiss; only these two views have click listeners
        // bound.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_know:
                dismiss();
                break;
        }
    }

}
