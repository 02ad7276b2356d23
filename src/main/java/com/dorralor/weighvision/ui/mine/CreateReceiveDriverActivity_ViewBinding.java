/*
 * Binds CreateReceiveDriverActivity's name field and add button from a view tree. It routes button
 * clicks to the activity's onClick through a debouncing listener. unbind clears the activity's
 * references and the listener, and a second unbind throws.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class CreateReceiveDriverActivity_ViewBinding implements Unbinder {
  private CreateReceiveDriverActivity target;

  private View viewTvAdd;

  public CreateReceiveDriverActivity_ViewBinding(CreateReceiveDriverActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateReceiveDriverActivity_ViewBinding(final CreateReceiveDriverActivity target,
      View source) {
    this.target = target;

    View view;
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
    // The button view is kept in viewTvAdd so unbind can still detach its listener after the
    // activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateReceiveDriverActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails fast rather than touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etReceiveName = null;
    target.tvAdd = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
