/*
 * Sets CarFragment4's rvList and srlView from the views with ids rv_list and srl_view under the
 * given root, failing if either is absent or of the wrong type. unbind nulls both fields again.
 */
package com.dorralor.weighvision.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class CarFragment4_ViewBinding implements Unbinder {
  private CarFragment4 target;

  public CarFragment4_ViewBinding(CarFragment4 target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarFragment4 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlView = null;
  }
}
