/*
 * Binds the 25 views of a car row holder to their fields and releases them again. The constructor
 * resolves each field by id in the inflated row, and unbind nulls the same fields, so both lists
 * must stay in step with the holder's annotated fields and with the row layout. Each binding
 * instance serves one holder and can be unbound only once.
 */
package com.dorralor.weighvision.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.zhy.http.okhttp.widget.RoundImageView;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ViewHolder target;

  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    // The holder is kept so unbind can later clear exactly the fields set below.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the row or the view has another type, so a layout change that drops or retypes any of these
    // ids breaks row creation.
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'goodsName'", TextView.class);
    target.tvCarId2 = Utils.findRequiredViewAsType(source, R.id.tv_car_id_2, "field 'tvCarId2'", TextView.class);
    target.tvUncomplete = Utils.findRequiredViewAsType(source, R.id.tv_uncomplete, "field 'tvUncomplete'", TextView.class);
    target.tvBuda = Utils.findRequiredViewAsType(source, R.id.tv_buda, "field 'tvBuda'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    target.tvMaoWeight = Utils.findRequiredViewAsType(source, R.id.tv_mao_weight, "field 'tvMaoWeight'", TextView.class);
    target.tvPiWeight = Utils.findRequiredViewAsType(source, R.id.tv_pi_weight, "field 'tvPiWeight'", TextView.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvJingWeight = Utils.findRequiredViewAsType(source, R.id.tv_jing_weight, "field 'tvJingWeight'", TextView.class);
    target.riv1 = Utils.findRequiredViewAsType(source, R.id.riv_1, "field 'riv1'", RoundImageView.class);
    target.riv2 = Utils.findRequiredViewAsType(source, R.id.riv_2, "field 'riv2'", RoundImageView.class);
    target.riv3 = Utils.findRequiredViewAsType(source, R.id.riv_3, "field 'riv3'", RoundImageView.class);
    target.riv4 = Utils.findRequiredViewAsType(source, R.id.riv_4, "field 'riv4'", RoundImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // Field names and ids differ here: tvStartTime reads the tv_start_date view, and tvEndTime
    // below reads tv_end_date.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndTime'", TextView.class);
    // These two ids are camel case, unlike the rest, and must match the layout exactly.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // The nested list is bound like any other view; its adapter and layout manager are set later,
    // when the row is bound to data.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference lets the row views be released while the holder object lives on.
    target.tvCarId = null;
    target.goodsName = null;
    target.tvCarId2 = null;
    target.tvUncomplete = null;
    target.tvBuda = null;
    target.tvWeight = null;
    target.tvSend = null;
    target.llLine1 = null;
    target.tvMaoWeight = null;
    target.tvPiWeight = null;
    target.llLine2 = null;
    target.tvReceive = null;
    target.tvJingWeight = null;
    target.riv1 = null;
    target.riv2 = null;
    target.riv3 = null;
    target.riv4 = null;
    target.tvCreateTime = null;
    target.tvStartTime = null;
    target.tvUpdateTime = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.checkBox = null;
  }
}
