/*
 * A one-button dialog with a title and message that reports the press and every dismissal to a
 * DialogInterface. Its views are looked up in init, which BaseDialog.onCreate runs, so the setters
 * need the dialog to be created first, for example by show().
 */
package com.zhy.http.okhttp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zhy.http.okhttp.R;

public class AgreeDialog extends BaseDialog implements View.OnClickListener, android.content.DialogInterface.OnDismissListener {
    private Button okbtn;
    private TextView title;
    private TextView msg;
    private DialogInterface mDialogInterface;

    public AgreeDialog(Context context, DialogInterface dialogInterface) {
        super(context);
        this.mDialogInterface = dialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_agree);
        okbtn = $(R.id.ok_bt);
        okbtn.setOnClickListener(this);
        title = $(R.id.tv_title);
        msg = $(R.id.tv_msg);
        setOnDismissListener(this);
    }

    public void setTitleText(String text) {

        title.setText(text);
    }

    public void setMsgText(String text) {
        msg.setText(text);
    }

    public void setOkButton(String text) {
        okbtn.setText(text);
    }

    public TextView getMsgTextView() {
        return msg;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_bt) {
            // OkListener runs before dismiss(), and dismiss() then fires onDismiss, so one press
            // calls OkListener and then DismissListener.
            mDialogInterface.OkListener();
            dismiss();
        }
    }


    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // This also runs when the dialog closes without a press, so a DismissListener call with no
        // OkListener call before it means no OK.
        mDialogInterface.DismissListener();
    }
}
