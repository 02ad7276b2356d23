/*
 * Binds PwdDialog's price text and password entry, and wires the close icon, which has no field,
 * to the no-argument onClick; unbind clears both fields and the listener. The decor-view
 * constructor needs the content view to be set first, which PwdDialog.onCreate does.
 */
package com.dorralor.weighvision.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.dorralor.weighvision.R;

public class PwdDialog_ViewBinding implements Unbinder {
  private PwdDialog target;

  private View ivCloseView;

  public PwdDialog_ViewBinding(PwdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdDialog_ViewBinding(final PwdDialog target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MNPasswordEditText.class);
    View view;
    // Looked up only for its click, so the description names the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PwdDialog target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.etPwd = null;

    // The listener is removed through the saved view, since no target field holds the close icon.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
