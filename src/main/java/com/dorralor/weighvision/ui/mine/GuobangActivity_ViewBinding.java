/*
 * Connects the views of GuobangActivity's layout to its fields and sends clicks on nine of them to
 * its single onClick method. The constructor looks up every view by id inside the source view and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field
 * and attaches a debouncing listener. unbind reverses this: it nulls the activity's fields, then
 * detaches and drops the kept listeners. It may run only once per instance, because a second call
 * finds target already cleared and throws.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.AlphaRelativeLayout;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.widget.RoundImageView;

public class GuobangActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set once by the constructor; unbind clears it and uses null here to detect
   * a repeated unbind.
   */
  private GuobangActivity target;

  /**
   * Views that received click listeners are kept in these fields because unbind must remove those
   * listeners after the activity's own fields have been nulled.
   */
  private View rlSendClickView;

  private View rlReceiveClickView;

  private View rlGoodsNameClickView;

  private View rlLevelClickView;

  private View riv1ClickView;

  private View riv2ClickView;

  private View riv3ClickView;

  private View riv4ClickView;

  /**
   * rlAdd is kept for the same reason; it is an AlphaRelativeLayout rather than a CommonItem, but
   * it is detached the same way.
   */
  private View rlAddClickView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the activity's content must already be set or the required lookups fail.
   */
  public GuobangActivity_ViewBinding(GuobangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has another type, so a layout
   * change that drops or retypes one of these ids fails here at bind time, not later in onClick.
   */
  public GuobangActivity_ViewBinding(final GuobangActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing; the same
    // View is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'rlSend' and method 'onClick'");
    target.rlSend = Utils.castView(view, R.id.rl_send, "field 'rlSend'", CommonItem.class);
    rlSendClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once; every clickable view passes the clicked
    // view through, and onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receive, "field 'rlReceive' and method 'onClick'");
    target.rlReceive = Utils.castView(view, R.id.rl_receive, "field 'rlReceive'", CommonItem.class);
    rlReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_name, "field 'rlGoodsName' and method 'onClick'");
    target.rlGoodsName = Utils.castView(view, R.id.rl_goods_name, "field 'rlGoodsName'", CommonItem.class);
    rlGoodsNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'onClick'");
    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", CommonItem.class);
    rlLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views get fields but no click handler, so no reference to them is kept for unbind.
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_1, "field 'riv1' and method 'onClick'");
    target.riv1 = Utils.castView(view, R.id.riv_1, "field 'riv1'", RoundImageView.class);
    riv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_2, "field 'riv2' and method 'onClick'");
    target.riv2 = Utils.castView(view, R.id.riv_2, "field 'riv2'", RoundImageView.class);
    riv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_3, "field 'riv3' and method 'onClick'");
    target.riv3 = Utils.castView(view, R.id.riv_3, "field 'riv3'", RoundImageView.class);
    riv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_4, "field 'riv4' and method 'onClick'");
    target.riv4 = Utils.castView(view, R.id.riv_4, "field 'riv4'", RoundImageView.class);
    riv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", CommonItem.class);
    target.rlDanjia = Utils.findRequiredViewAsType(source, R.id.rl_danjia, "field 'rlDanjia'", CommonItem.class);
    target.rl_pizhong = Utils.findRequiredViewAsType(source, R.id.rl_pizhong, "field 'rl_pizhong'", CommonItem.class);
    target.rl_chehao = Utils.findRequiredViewAsType(source, R.id.rl_chehao, "field 'rl_chehao'", CommonItem.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The id is recycleView while the field is recyclerView; the lookup goes by the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rlAdd, "field 'rlAdd'", AlphaRelativeLayout.class);
    rlAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes any later unbind throw instead of touching
    // the activity again.
    GuobangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the activity no longer
    // holds the view tree after unbind.
    target.rlSend = null;
    target.rlReceive = null;
    target.rlGoodsName = null;
    target.rlLevel = null;
    target.tvCarId = null;
    target.tvWeight = null;
    target.riv1 = null;
    target.riv2 = null;
    target.riv3 = null;
    target.riv4 = null;
    target.rlBeizhu = null;
    target.rlDanjia = null;
    target.rl_pizhong = null;
    target.rl_chehao = null;
    target.tvAdd = null;
    target.recyclerView = null;
    target.rlAdd = null;
    target.radioGroup = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture the activity, so leaving them attached would keep it reachable from the views.
    rlSendClickView.setOnClickListener(null);
    rlSendClickView = null;
    rlReceiveClickView.setOnClickListener(null);
    rlReceiveClickView = null;
    rlGoodsNameClickView.setOnClickListener(null);
    rlGoodsNameClickView = null;
    rlLevelClickView.setOnClickListener(null);
    rlLevelClickView = null;
    riv1ClickView.setOnClickListener(null);
    riv1ClickView = null;
    riv2ClickView.setOnClickListener(null);
    riv2ClickView = null;
    riv3ClickView.setOnClickListener(null);
    riv3ClickView = null;
    riv4ClickView.setOnClickListener(null);
    riv4ClickView = null;
    rlAddClickView.setOnClickListener(null);
    rlAddClickView = null;
  }
}
