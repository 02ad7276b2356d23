/*
 * Binds SafeActivity's five fields to its layout and forwards clicks on the four rows to its
 * onClick. The switch is bound without a click listener. unbind nulls the fields, removes the four
 * listeners, and throws if called a second time.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.CommonItem;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  /**
   * Each of these four fields keeps one clickable row so unbind can remove its listener.
   */
  private View rlPhoneClickView;

  private View rlPwdClickView;

  private View rlPicnameClickView;

  private View rlDanweiClickView;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // Binding against the decor view means the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once, cast to CommonItem, stored, and given a debouncing listener that
    // forwards to onClick. A missing id or wrong type fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", CommonItem.class);
    rlPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onClick'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", CommonItem.class);
    rlPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picname, "field 'rlPicname' and method 'onClick'");
    target.rlPicname = Utils.castView(view, R.id.rl_picname, "field 'rlPicname'", CommonItem.class);
    rlPicnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_danwei, "field 'rlDanwei' and method 'onClick'");
    target.rlDanwei = Utils.castView(view, R.id.rl_danwei, "field 'rlDanwei'", CommonItem.class);
    rlDanweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Changes to the switch are handled by the listener set in SafeActivity.init.
    target.btnApp = Utils.findRequiredViewAsType(source, R.id.btn_app, "field 'btnApp'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // target is cleared below, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPhone = null;
    target.rlPwd = null;
    target.rlPicname = null;
    target.rlDanwei = null;
    target.btnApp = null;

    // Detaching the listeners stops the rows from keeping the activity reachable.
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    rlPwdClickView.setOnClickListener(null);
    rlPwdClickView = null;
    rlPicnameClickView.setOnClickListener(null);
    rlPicnameClickView = null;
    rlDanweiClickView.setOnClickListener(null);
    rlDanweiClickView = null;
  }
}
