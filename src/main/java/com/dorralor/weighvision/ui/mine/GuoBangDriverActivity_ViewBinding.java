/*
 * Binds GuoBangDriverActivity's thirteen view fields from a view tree. Clicks on the send row,
 * receive row and add button go to the single onClick(View), which tells them apart by the view's
 * id. unbind nulls every bound field, removes the three listeners, and throws if called a second
 * time.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.widget.RoundImageView;

public class GuoBangDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null is how a repeated unbind is detected.
   */
  private GuoBangDriverActivity target;

  /**
   * viewRlSend, viewRlReceive and viewTvAdd keep the clickable views so unbind can detach
   * listeners after the activity's fields are cleared.
   */
  private View viewRlSend;

  private View viewRlReceive;

  private View viewTvAdd;

  public GuoBangDriverActivity_ViewBinding(GuoBangDriverActivity target) {
    // Uses the window decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GuoBangDriverActivity_ViewBinding(final GuoBangDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field's name if the id is missing from the tree or
    // the view has another type.
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.riv1 = Utils.findRequiredViewAsType(source, R.id.riv_1, "field 'riv1'", RoundImageView.class);
    target.riv2 = Utils.findRequiredViewAsType(source, R.id.riv_2, "field 'riv2'", RoundImageView.class);
    target.riv3 = Utils.findRequiredViewAsType(source, R.id.riv_3, "field 'riv3'", RoundImageView.class);
    target.riv4 = Utils.findRequiredViewAsType(source, R.id.riv_4, "field 'riv4'", RoundImageView.class);
    // The same view becomes both the rlSend field and the host of the click listener, so the field
    // and the listener always refer to one row.
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'rlSend' and method 'onClick'");
    target.rlSend = Utils.castView(view, R.id.rl_send, "field 'rlSend'", CommonItem.class);
    viewRlSend = view;
    // ButterKnife's debouncing listener drops further clicks until the first one has been handled,
    // which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receive, "field 'rlReceive' and method 'onClick'");
    target.rlReceive = Utils.castView(view, R.id.rl_receive, "field 'rlReceive'", CommonItem.class);
    viewRlReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGoodsName = Utils.findRequiredViewAsType(source, R.id.rl_goods_name, "field 'rlGoodsName'", CommonItem.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", CommonItem.class);
    target.rlGoodsNum = Utils.findRequiredViewAsType(source, R.id.rl_goods_num, "field 'rlGoodsNum'", CommonItem.class);
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuoBangDriverActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw instead of acting on released views.
    this.target = null;

    target.tvCarId = null;
    target.tvWeight = null;
    target.riv1 = null;
    target.riv2 = null;
    target.riv3 = null;
    target.riv4 = null;
    target.rlSend = null;
    target.rlReceive = null;
    target.rlGoodsName = null;
    target.rlLevel = null;
    target.rlGoodsNum = null;
    target.rlBeizhu = null;
    target.tvAdd = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
    viewRlReceive.setOnClickListener(null);
    viewRlReceive = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
