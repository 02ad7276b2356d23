/*
 * A centered square dialog that shows the loading layout and holds a progress bar and two text
 * views as fields. It extends Dialog directly, not BaseDialog, so it repeats the window sizing
 * itself. onCreate sets the layout, stops touches outside from closing it, binds ButterKnife and
 * then sizes the window.
 */
package com.zhy.http.okhttp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.R;

public class DownLoadDialog extends Dialog {
    private Context mContext;
    ProgressBar progressBar;
    TextView tvDownloadPercent;
    TextView tvProgress;

    public DownLoadDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public DownLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected DownLoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // The back key can still cancel it unless the three-argument constructor passed false for
        // cancelable.
        setCanceledOnTouchOutside(false);
        // Binding follows setContentView so the layout's views exist when ButterKnife looks them
        // up.
        ButterKnife.bind(this);
        initWindowParams();
    }

    private void initWindowParams() {
        Window window = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height both become half the screen width, so the window is square: a screen
        // 1080 px wide gives 540 × 540.
        params.width = params.height = (int) (width * 0.5);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }


    public void setProgressStr(String progressStr, int percent, String tvDownloadPercentStr) {
    }
}
