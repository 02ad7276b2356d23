/*
 * Butter Knife binding for CarFragmentD. It looks up the list and refresh views by id under a
 * given root view and assigns them to the fragment's fields, and unbind nulls those fields again.
 */
package com.dorralor.weighvision.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class CarFragmentD_ViewBinding implements Unbinder {
  private CarFragmentD target;

  public CarFragmentD_ViewBinding(CarFragmentD target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarFragmentD target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlView = null;
  }
}
