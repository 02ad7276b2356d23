/*
 * Attaches CarTotalActivity's fields to the views found by id under a source view and routes
 * clicks on the search, start-date and end-date views to the activity's onClick.
 * ButterKnife.bind(activity) reaches the one-argument constructor, which uses the window's decor
 * view as the source. unbind nulls every field and click listener and throws if called twice.
 */
package com.dorralor.weighvision.ui.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class CarTotalActivity_ViewBinding implements Unbinder {
  /**
   * Also marks the binding state: set on construction, nulled by unbind.
   */
  private CarTotalActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View tvSearchView;

  private View tvStartView;

  private View tvEndView;

  public CarTotalActivity_ViewBinding(CarTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarTotalActivity_ViewBinding(final CarTotalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks this id instead of leaving the
    // field null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops rapid repeat taps, so one burst triggers a single search or
    // picker.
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
    CarTotalActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tvCarTotal = null;
    target.tvGoodsTotal = null;
    target.rvList = null;
    target.srlView = null;
    target.hsList = null;
    target.rlKong = null;
    target.tvStart = null;
    target.tvEnd = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
  }
}
