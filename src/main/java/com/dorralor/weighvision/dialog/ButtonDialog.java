/*
 * Centered confirm dialog with a title, a message and two buttons whose clicks go to the
 * DialogOKInterface passed at construction. onCreate inflates the layout, sizes the window, then
 * binds the four TextViews through ButterKnife. The text setters write into those views, so they
 * need onCreate to have run first. Cancel dismisses before calling cancelListener, whereas confirm
 * calls OkListener first and dismisses after.
 */
package com.dorralor.weighvision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.zhy.http.okhttp.dialog.DialogOKInterface;

public class ButtonDialog extends Dialog{
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Context context;
    private DialogOKInterface mDialogInterface;

    public ButtonDialog(Context context,  DialogOKInterface dialogInterface) {
        // The window style comes from the okhttp library module's resources, not this app's.
        super(context, com.zhy.http.okhttp.R.style.Dialog);
        this.context = context;
        this.mDialogInterface = dialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_button1);
        initWindowParams();
        // Binding must follow setContentView, since it looks the ids up in the inflated content.
        ButterKnife.bind(this);
    }
    /**
     * tvTitle is null until onCreate binds it, so call this and the other setters only after the
     * dialog has been shown.
     */
    public void setTitleText(String text){
        tvTitle.setText(text);
    }
    public void setMsgText(String text){
        tvMsg.setText(text);
    }
    public void setOKText(String text){
        tvYes.setText(text);
    }
    public void setCancelText(String text){
        tvCancel.setText(text);
    }
    @OnClick({R.id.tv_cancel, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                mDialogInterface.cancelListener();
                break;
            case R.id.tv_yes:
                mDialogInterface.OkListener();
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 设置dialog显示位置
     */
    protected void initWindowParams() {
        Window dialogWindow = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density; // 屏幕密度
        int width = dm.widthPixels;// 屏幕宽度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, truncated: a 1080 px screen gives 864.
        lp.width = (int) (width * 0.80);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }
}
