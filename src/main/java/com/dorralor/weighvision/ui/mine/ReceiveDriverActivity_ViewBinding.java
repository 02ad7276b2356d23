/*
 * Binds a ReceiveDriverActivity to its layout. The type header, list, refresh layout and create
 * button are looked up by id into the activity's fields, and a create-button click reaches onClick
 * through a debouncing listener. This layout binds no llBtn. unbind nulls the fields and removes
 * the listener, and it throws if called a second time.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class ReceiveDriverActivity_ViewBinding implements Unbinder {
  private ReceiveDriverActivity target;

  private View tvCreateClickView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ReceiveDriverActivity_ViewBinding(ReceiveDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveDriverActivity_ViewBinding(final ReceiveDriverActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    // The button view is also held in tvCreateClickView, so unbind can detach its listener after
    // nulling the field.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveDriverActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rvList = null;
    target.srlView = null;
    target.tvCreate = null;

    tvCreateClickView.setOnClickListener(null);
    tvCreateClickView = null;
  }
}
