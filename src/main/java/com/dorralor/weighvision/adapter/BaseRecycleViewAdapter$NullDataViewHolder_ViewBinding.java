/*
 * Binds and releases the TextView of an empty-list row holder. The constructor looks the view up
 * in the inflated row and stores it, and unbind clears it once.
 */
package com.dorralor.weighvision.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class BaseRecycleViewAdapter$NullDataViewHolder_ViewBinding implements Unbinder {
  private BaseRecycleViewAdapter.NullDataViewHolder target;

  public BaseRecycleViewAdapter$NullDataViewHolder_ViewBinding(BaseRecycleViewAdapter.NullDataViewHolder target,
          View source) {
    this.target = target;

    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRecycleViewAdapter.NullDataViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
  }
}
