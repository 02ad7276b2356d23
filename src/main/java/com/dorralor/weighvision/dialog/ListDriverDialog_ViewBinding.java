/*
 * Connects ListDriverDialog's annotated fields to views in the dialog's window and routes taps on
 * the cancel and select views to its onClick; unbind reverses this. The one-argument constructor
 * looks views up under the window's decor view. It therefore needs setContentView to have run
 * first, as ListDriverDialog.onCreate does before ButterKnife.bind.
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

public class ListDriverDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which treats a null here as a second call.
   */
  private ListDriverDialog target;

  /**
   * Kept apart from the target's fields so that unbind can detach the listener after those fields
   * are cleared.
   */
  private View ivCancelView;

  private View tvSelectView;

  public ListDriverDialog_ViewBinding(ListDriverDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListDriverDialog_ViewBinding(final ListDriverDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so every bound id must exist in
    // dialog_list.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs onClick once.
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
    ListDriverDialog target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCancel = null;
    target.rvList = null;
    target.srlView = null;
    target.tvSelect = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
