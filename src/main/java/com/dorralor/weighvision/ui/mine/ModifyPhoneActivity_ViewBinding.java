/*
 * Binds ModifyPhoneActivity's phone field, code field, code button and submit text to
 * activity_modify_phone, and forwards clicks on the button and the submit text to its onClick.
 * unbind nulls the fields, removes the two listeners, and throws if called a second time.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.zhy.http.okhttp.widget.CountDownButton;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyPhoneActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewBtnCode;

  private View viewTvChange;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // etPhone is bound to the view with id et_pwd in this layout; findRequiredViewAsType throws if
    // that view is missing or of another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPhone'", EditText.class);
    // The view is fetched once and then cast, so the btnCode field and the click listener share
    // the same object; castView throws if it is not a CountDownButton.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", CountDownButton.class);
    viewBtnCode = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // re-enabled it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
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
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
    target.tvChange = null;

    // Removing the listeners and dropping these references leaves the binding holding no views
    // after unbind.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
  }
}
