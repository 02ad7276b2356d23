/*
 * Binds EditNameActivity's name field and save button from a view tree. It sends button clicks to
 * onClick through a debouncing listener. unbind nulls the activity's view fields and removes the
 * listener, and it throws if called again.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View viewTvAdd;

  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // The decor view is the lookup root, covering the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
    // The button is stored separately so its listener can be removed after the activity's tvAdd
    // field is cleared.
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
    EditNameActivity target = this.target;
    // A null target signals that the bindings were already cleared.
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
