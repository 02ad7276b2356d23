/*
 * Consent dialog built on BaseDialog: the confirm button reports OkListener only while a checkbox
 * is ticked, the decline button reports CancelListener, and two links open AgreementActivity with
 * a type extra of 0 or 1. init inflates the layout, looks the views up with $ and sets up a
 * WebView. updatePrivacyContent loads HTML into that WebView and keeps the plain text view shown
 * until the page finishes. It falls back to the text view on a load error or on empty input.
 */
package com.dorralor.weighvision.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.ui.mine.AgreementActivity;
import com.zhy.http.okhttp.dialog.BaseDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;

/**
 * 选择窗
 */
public class CommonDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvText;
    private TextView tvNo;
    private TextView tvYes;
    private TextView tvPrivacy;
    private TextView tvPrivacy2;
    private CheckBox cxOk;
    private WebView webView;
    private DialogInterface mDialogInterface;
    /**
     * Used to show the toast and to start AgreementActivity.
     */
    private Context context;

    public CommonDialog(Context context,DialogInterface dialogInterface) {
        super(context);
        this.context = context;
        this.mDialogInterface = dialogInterface;
    }
    @Override
    protected void init() {
        setContentView(R.layout.dialog_common);
        tvYes = $(R.id.tv_yes);
        tvNo = $(R.id.tv_no);
        cxOk = $(R.id.cx_ok);
        tvPrivacy=$(R.id.tv_Privacy);
        tvPrivacy2=$(R.id.tv_Privacy2);
        webView = $(R.id.webView);
        tvText = $(R.id.tv_text);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvPrivacy2.setOnClickListener(this);
        initWebView();
    }
    /**
     * Enables JavaScript, DOM storage, zoom and UTF-8 text, and gives the WebView a transparent
     * background so the dialog shows through it.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置 WebView 背景透明
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);

        webView.setScrollContainer(true);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the event unconsumed, so the WebView still handles its
                // own scrolling and zooming.
                return false;
            }
        });
    }
    public void updatePrivacyContent(String html) {
        // html must not be null, since isEmpty is called on it whenever webView exists.
        if (webView != null && !html.isEmpty()) {
            // While the page loads, the text view stays up and the WebView stays hidden, so no
            // blank area shows.
            tvText.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            // Replaces the transparent background set in initWebView.
            webView.setBackgroundColor(Color.WHITE);

            Log.d("CommonDialog", "HTML内容长度: " + html.length());

            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d("CommonDialog", "WebView页面加载完成");
                    // Only a finished load swaps the two views and resets the scroll position to
                    // the top.
                    tvText.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.scrollTo(0, 0);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.d("CommonDialog", "WebView页面开始加载");
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Log.e("CommonDialog", "WebView加载错误: " + errorCode + " - " + description);
                    // On an error the text view comes back and the WebView is hidden again.
                    tvText.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            });

        } else {
            Log.d("CommonDialog", "没有HTML内容，显示原始文本");
            tvText.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // Without the tick, a toast asks the user to agree and the dialog stays open.
                if (cxOk.isChecked()) {
                    mDialogInterface.OkListener();
                    dismiss();
                } else {
                    Toast.makeText(context, "请阅读并勾选上述内容与用户协议、隐私政策",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_no:
                // Unlike confirm, decline does not need the tick.
                mDialogInterface.CancelListener();
                dismiss();
                break;
            case R.id.tv_Privacy:
                // Both links leave the dialog open; the only difference between them is the type
                // extra, 0 here and 1 below.
                context.startActivity(new Intent(context, AgreementActivity.class).putExtra("type",0));
                break;
            case R.id.tv_Privacy2:
                context.startActivity(new Intent(context, AgreementActivity.class).putExtra("type",1));
                break;
        }
    }
}
