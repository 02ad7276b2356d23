/*
 * A loading dialog with a fixed layout that touches outside cannot close. Unlike DownLoadDialog,
 * it does not bind ButterKnife, and its onCreate sets no window attributes, so its size comes from
 * the layout and the Dialog style.
 */
package com.zhy.http.okhttp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zhy.http.okhttp.R;

public class LoadingDialog extends Dialog {
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context,R.style.Dialog);
        this.mContext = context;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.mContext = context;
    }

    protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
    }

    private void initWindowParams() {
        Window window = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = params.height = (int) (width * 0.3);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }
}
