/*
 * Connects RechargeActivity's annotated fields to the views in its layout, and routes clicks on
 * the pay button and the rule row to its onClick. The one-argument constructor binds against the
 * activity's window decor view. unbind clears every field and listener, and may be called only
 * once.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * This and the next field keep the two clickable views so unbind can remove their listeners.
   */
  private View llRuleClickView;

  private View tvPayClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RecyclerView.class);
    target.rbVx = Utils.findRequiredViewAsType(source, R.id.rb_vx, "field 'rbVx'", RadioButton.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'rgPayMethod'", RadioGroup.class);
    // findRequiredView fails if the id is absent. The view is stored before the listener is
    // attached so unbind can detach it later.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", Button.class);
    tvPayClickView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.etInputMoney, "field 'etInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onClick'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecharge = null;
    target.rbVx = null;
    target.rbZfb = null;
    target.rgPayMethod = null;
    target.tvPay = null;
    target.etInputMoney = null;
    target.llRule = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    llRuleClickView.setOnClickListener(null);
    llRuleClickView = null;
  }
}
