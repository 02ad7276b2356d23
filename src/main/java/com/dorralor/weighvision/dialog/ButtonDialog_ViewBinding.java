/*
 * Fills ButtonDialog's four TextView fields from the views with matching ids under a root view,
 * and sends clicks on the cancel and yes views to the dialog's onClick. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and listeners
 * and works only once; a second call throws IllegalStateException.
 */
package com.dorralor.weighvision.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class ButtonDialog_ViewBinding implements Unbinder {
  private ButtonDialog target;

  private View cancelView;
  private View yesView;

  public ButtonDialog_ViewBinding(ButtonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ButtonDialog_ViewBinding(final ButtonDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, and the quoted text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so that unbind can remove the listener later.
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ButtonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvYes = null;
    target.tvMsg = null;
    target.tvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
