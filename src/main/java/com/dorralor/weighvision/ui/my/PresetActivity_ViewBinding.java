/*
 * Butter Knife binding for PresetActivity. It finds the two CommonItem rows, the Switch and the
 * ring layout in the source view and stores them in the activity's fields. Clicks on both rows go
 * to PresetActivity.onClick. unbind clears the fields and removes the listeners, and it may run
 * only once.
 */
package com.dorralor.weighvision.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.CommonItem;

public class PresetActivity_ViewBinding implements Unbinder {
  private PresetActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View createClickView;

  private View picNameClickView;

  public PresetActivity_ViewBinding(PresetActivity target) {
    // With no view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PresetActivity_ViewBinding(final PresetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_create is absent; the description names both the field and the onClick method
    // for that error.
    view = Utils.findRequiredView(source, R.id.rl_create, "field 'rl_create' and method 'onClick'");
    target.rl_create = Utils.castView(view, R.id.rl_create, "field 'rl_create'", CommonItem.class);
    createClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, then calls the activity with the clicked view so its switch can tell the rows
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picname, "field 'rl_picname' and method 'onClick'");
    target.rl_picname = Utils.castView(view, R.id.rl_picname, "field 'rl_picname'", CommonItem.class);
    picNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.btnApp = Utils.findRequiredViewAsType(source, R.id.btn_app, "field 'btnApp'", Switch.class);
    target.rl_ring = Utils.findRequiredViewAsType(source, R.id.rl_ring, "field 'rl_ring'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PresetActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_create = null;
    target.rl_picname = null;
    target.btnApp = null;
    target.rl_ring = null;

    // Removing the listeners stops the row views from calling an activity that has been unbound.
    createClickView.setOnClickListener(null);
    createClickView = null;
    picNameClickView.setOnClickListener(null);
    picNameClickView = null;
  }
}
