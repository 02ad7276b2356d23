/*
 * A two-button dialog with a title and message. It reports OK and cancel presses to a
 * DialogInterface and dismisses itself after either one. Its views are found in init, which
 * BaseDialog.onCreate runs; the constructor creates the dialog so the setters work before show().
 */
package com.zhy.http.okhttp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.http.okhttp.R;

public class ButtonDialog extends BaseDialog implements View.OnClickListener {
    private TextView okbtn;
    private TextView cancelbtn;
    private TextView title;
    private TextView msg;
    private DialogInterface mDialogInterface;

    public ButtonDialog(Context context, DialogInterface dialogInterface) {
        super(context);
        this.mDialogInterface = dialogInterface;
        create();
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_button);
        cancelbtn = findViewById(R.id.tv_cancle);
        okbtn = findViewById(R.id.tv_ok);
        title = findViewById(R.id.tv_title);
        msg = findViewById(R.id.tv_msg);
        okbtn.setOnClickListener(this);
        cancelbtn.setOnClickListener(this);
    }

    public void setTitleText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setMsgText(String text) {
        if (msg != null) {
            msg.setText(text);
        }
    }

    public void setOkButton(String text) {
        okbtn.setText(text);
    }

    public void setNoButton(String text) {
        cancelbtn.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // No dismiss listener is set, so DismissListener is never called, and closing without a
        // press reports nothing.
        if (id == R.id.tv_ok) {
            mDialogInterface.OkListener();
            dismiss();
        } else if (id == R.id.tv_cancle) {
            mDialogInterface.CancelListener();
            dismiss();
        }
    }
}
