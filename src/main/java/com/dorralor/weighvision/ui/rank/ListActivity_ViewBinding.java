/*
 * Connects ListActivity's views and click handling. The constructor looks up each required view
 * under source, stores it on the matching field of target, and for clickable views keeps a
 * reference and installs a listener that forwards to target.onClick. unbind may run once; it
 * clears those fields, the listeners and the reference to target.
 */
package com.dorralor.weighvision.ui.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvSearchView;

  private View tvGoodsSelView;

  private View tvSendSelView;

  private View tvDateDayView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this is built.
   */
  public ListActivity_ViewBinding(ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListActivity_ViewBinding(final ListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap opens one picker or
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in one step, and no reference is kept
    // here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlKong = Utils.findRequiredViewAsType(source, R.id.rl_kong, "field 'rlKong'", RelativeLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_sel, "field 'tvGoodsSel' and method 'onClick'");
    target.tvGoodsSel = Utils.castView(view, R.id.tv_goods_sel, "field 'tvGoodsSel'", TextView.class);
    tvGoodsSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sel, "field 'tvSendSel' and method 'onClick'");
    target.tvSendSel = Utils.castView(view, R.id.tv_send_sel, "field 'tvSendSel'", TextView.class);
    tvSendSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hsList = Utils.findRequiredViewAsType(source, R.id.hs_list, "field 'hsList'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvDateDay, "field 'tvDateDay' and method 'onClick'");
    target.tvDateDay = Utils.castView(view, R.id.tvDateDay, "field 'tvDateDay'", TextView.class);
    tvDateDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * target is nulled first, so a second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rlKong = null;
    target.llDate = null;
    target.rvList = null;
    target.srlView = null;
    target.tvGoodsSel = null;
    target.tvSendSel = null;
    target.hsList = null;
    target.tvDateDay = null;

    // Removing the listeners stops the views from holding target through the forwarding callbacks.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvGoodsSelView.setOnClickListener(null);
    tvGoodsSelView = null;
    tvSendSelView.setOnClickListener(null);
    tvSendSelView = null;
    tvDateDayView.setOnClickListener(null);
    tvDateDayView = null;
  }
}
