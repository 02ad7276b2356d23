/*
 * Binds RuleDialog's close icon, rule text and acknowledge button, and routes clicks from the icon
 * and the button to the same onClick, which tells them apart by view id. unbind clears the fields
 * and detaches both listeners. The decor-view constructor expects setContentView to have run
 * first, as RuleDialog.onCreate does before binding.
 */
package com.dorralor.weighvision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  private View ivCloseView;

  private View tvKnowView;

  public RuleDialog_ViewBinding(RuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleDialog_ViewBinding(final RuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // castView checks the type of the view it finds and throws on a mismatch, so these ids must
    // keep their view types in dialog_rule.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
    // tvKnow is cast to Button, so the view with this id must be a Button or a subclass of it.
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", Button.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuleDialog target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvRule = null;
    target.tvKnow = null;

    // The listeners are removed through the saved views because the target's fields are already
    // null at this point.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
