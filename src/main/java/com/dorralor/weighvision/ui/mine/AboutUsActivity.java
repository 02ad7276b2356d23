/*
 * Shows the installed app's version and, once AboutP answers, the about text kept on the server.
 * init sends AboutP.sendConnect, and the reply reaches returnData as an AboutBean. Only a
 * non-empty text replaces what the layout shows in tvText.
 */
package com.dorralor.weighvision.ui.mine;

import android.text.Html;
import android.widget.TextView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.AboutBean;
import com.dorralor.weighvision.presenter.AboutP;
import com.zhy.http.okhttp.utils.ApkUtils;
import com.zhy.http.okhttp.utils.TextUtils;

/**
 * 关于我们: app name and version, and the contact text the server keeps (contractUs).
 */
public class AboutUsActivity extends BaseActivity<AboutP> {

    private TextView tvText;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        setTitleText("关于我们");
        setTitleFontColor(R.color.title_text);
        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText("当前版本: " + ApkUtils.getVersionName(this));
        tvText = findViewById(R.id.tv_text);

        presenter = new AboutP(this, this);
        // The request goes out only after tvText has been found, so returnData can write into it
        // whenever the reply arrives.
        presenter.sendConnect();
    }

    @Override
    public void returnData(int what, Object value) {
        super.returnData(what, value);
        if (value instanceof AboutBean) {
            String text = ((AboutBean) value).getAppValue();
            // An empty or null text leaves the layout's own text in place. Newlines are turned
            // into <br/> because fromHtml collapses plain line breaks.
            if (!TextUtils.isEmpty(text)) {
                // The text may be plain or simple HTML; both read fine through fromHtml.
                tvText.setText(Html.fromHtml(text.replace("\n", "<br/>")));
            }
        }
    }
}
