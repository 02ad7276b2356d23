/*
 * Connects the twelve text views of ListAdapter.ViewHolder to the children of a row view, and
 * releases them again. The constructor finds each view by resource id as a TextView and writes it
 * into the holder's fields. unbind nulls the same twelve fields and forgets the holder, so a
 * second unbind throws.
 */
package com.dorralor.weighvision.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ListAdapter.ViewHolder target;

  public ListAdapter$ViewHolder_ViewBinding(ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or is not a TextView, and the message
    // names the field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvMaoWeight = Utils.findRequiredViewAsType(source, R.id.tv_mao_weight, "field 'tvMaoWeight'", TextView.class);
    target.tvPiWeight = Utils.findRequiredViewAsType(source, R.id.tv_pi_weight, "field 'tvPiWeight'", TextView.class);
    target.tvJingWeight = Utils.findRequiredViewAsType(source, R.id.tv_jing_weight, "field 'tvJingWeight'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    // These four ids use camel case, unlike the snake-case ids above. They must match the layout
    // exactly.
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tvDanjia, "field 'tvDanjia'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ListAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvCarId = null;
    target.tvGoods = null;
    target.tvMaoWeight = null;
    target.tvPiWeight = null;
    target.tvJingWeight = null;
    target.tvSend = null;
    target.tvReceive = null;
    target.tvCreate = null;
    target.tvUpdate = null;
    target.tvDanjia = null;
    target.tvTotal = null;
  }
}
