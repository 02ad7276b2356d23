/*
 * Binds tvName and ivSel of ListSelectAdapter.ViewHolder to the row's views by id, requiring a
 * TextView and an ImageView. unbind nulls both fields and the stored holder, and it throws if
 * called a second time.
 */
package com.dorralor.weighvision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class ListSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListSelectAdapter.ViewHolder target;

  public ListSelectAdapter$ViewHolder_ViewBinding(ListSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'ivSel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListSelectAdapter.ViewHolder target = this.target;
    // target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSel = null;
  }
}
