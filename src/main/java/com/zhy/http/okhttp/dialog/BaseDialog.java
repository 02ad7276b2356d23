/*
 * Base for the app's dialogs. onCreate calls the subclass's init to set the content and find
 * views, then sizes the window, then binds ButterKnife to the dialog. The $ helpers find views by
 * id and cast them to whatever type the caller's variable declares.
 */
package com.zhy.http.okhttp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.R;

public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initWindowParams();
        // Binding comes after init because it needs the content view that init sets.
        ButterKnife.bind(this);
    }

    protected abstract void init();

    protected void initWindowParams() {
        Window window = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen width, truncated: a screen 1080 px wide gives 864.
        params.width = (int) (width * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    public <T extends View> T $(int id) {
        // findViewById's cast is unchecked, so a mismatched view type fails with
        // ClassCastException where the result is assigned.
        return findViewById(id);
    }

    public <T extends View> T $(View view, int id) {
        return view.findViewById(id);
    }
}
