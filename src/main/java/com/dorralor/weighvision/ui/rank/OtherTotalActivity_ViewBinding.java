/*
 * Binds OtherTotalActivity's views, in the style of ButterKnife: the constructor looks up each
 * required view by id in the source view, casts it into the matching field on the target, and
 * hooks the four clickable views to target.onClick through debouncing listeners. unbind reverses
 * this by clearing the fields and the listeners, and works only once.
 */
package com.dorralor.weighvision.ui.rank;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class OtherTotalActivity_ViewBinding implements Unbinder {
  private OtherTotalActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View tvSearchSelectView;

  private View tvSearchView;

  private View tvStartView;

  private View tvEndView;

  public OtherTotalActivity_ViewBinding(OtherTotalActivity target) {
    // With no source given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OtherTotalActivity_ViewBinding(final OtherTotalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error carrying this description when the id is not in the
    // layout; the view is kept uncast so the listener can be set on it.
    view = Utils.findRequiredView(source, R.id.tv_search_select, "field 'tvSearchSelect' and method 'onClick'");
    target.tvSearchSelect = Utils.castView(view, R.id.tv_search_select, "field 'tvSearchSelect'", TextView.class);
    tvSearchSelectView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the click on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_car_total, "field 'tvCarTotal'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.hsList = Utils.findRequiredViewAsType(source, R.id.hs_list, "field 'hsList'", HorizontalScrollView.class);
    target.rlKong = Utils.findRequiredViewAsType(source, R.id.rl_kong, "field 'rlKong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OtherTotalActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchSelect = null;
    target.tvSearch = null;
    target.tvCarTotal = null;
    target.tvGoodsTotal = null;
    target.rvList = null;
    target.srlView = null;
    target.hsList = null;
    target.rlKong = null;
    target.tvStart = null;
    target.tvEnd = null;

    // Clearing the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    tvSearchSelectView.setOnClickListener(null);
    tvSearchSelectView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
  }
}
