/*
 * Fills ListDialog's five view fields from the views with matching ids under a root view, and
 * sends clicks on iv_cancel and tv_select to the dialog's onClick through debouncing listeners.
 * The one-argument constructor uses the window's decor view as that root. unbind nulls every
 * field, detaches both listeners and can run only once; calling it again throws
 * IllegalStateException.
 */
package com.dorralor.weighvision.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View ivCancelView;
  private View tvSelectView;

  public ListDialog_ViewBinding(ListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws if the id is missing or the
    // view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // Held so that unbind can detach this listener later.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.tvName = null;
    target.ivCancel = null;
    target.rvList = null;
    target.srlView = null;
    target.tvSelect = null;

    // Detaching the listeners drops their references to the dialog.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
