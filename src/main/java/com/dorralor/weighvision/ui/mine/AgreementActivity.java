/*
 * Loads the user agreement or the privacy policy as HTML into a WebView. initVariables reads the
 * "type" extra before init uses it to pick the title and the configuration id sent through
 * AboutP.sendOpinion. While the request runs, a text view shows a loading message and the WebView
 * stays hidden. returnData swaps the two when an AgreementBean with content arrives. An empty body
 * or a failed request instead puts a message in the text view.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.AgreementBean;
import com.dorralor.weighvision.presenter.AboutP;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户协议 / 隐私政策: int extra "type" 0 shows the user agreement, 1 the privacy policy. The
 * text is the HTML the server keeps in its app configuration, fetched by id.
 */
public class AgreementActivity extends BaseActivity<AboutP> {

    /**
     * Configuration ids of the two texts; 16 is the privacy policy the splash dialog loads.
     */
    private static final String ID_USER_AGREEMENT = "15";
    private static final String ID_PRIVACY_POLICY = "16";

    private int type;
    private WebView webView;
    private TextView tvText;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initVariables() {
        // Any value other than 1, including a missing extra, falls back to the user agreement.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void init() {
        setTitleText(type == 1 ? "隐私政策" : "用户协议");
        setTitleFontColor(R.color.title_text);
        webView = findViewById(R.id.webView);
        tvText = findViewById(R.id.tv_text);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        tvText.setText("加载中...");
        tvText.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        presenter = new AboutP(this, this);
        Map map = new HashMap();
        // The id is the only request parameter; the same ternary as the title keeps the heading
        // and the fetched text in step.
        map.put("id", type == 1 ? ID_PRIVACY_POLICY : ID_USER_AGREEMENT);
        presenter.sendOpinion(map);
    }

    @Override
    public void returnData(int what, Object value) {
        super.returnData(what, value);
        if (value instanceof AgreementBean) {
            String html = ((AgreementBean) value).getAppValue();
            if (TextUtils.isEmpty(html)) {
                tvText.setText("暂无内容");
                return;
            }
            tvText.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // With a null base URL the HTML is loaded as if from about:blank; the last null is the
            // history URL.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void httpfaile(int root) {
        super.httpfaile(root);
        // Replaces the loading message so a failed fetch does not look as if it is still loading.
        tvText.setText("加载失败");
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before init found the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
