/*
 * Connects each view field of CarDriverAdapter.ViewHolder to the matching child of a row view, and
 * clears those references again. The constructor looks up sixteen views by resource id, casts each
 * to its declared type and stores it straight into the holder's package-visible fields. unbind
 * nulls the same sixteen fields and drops the holder, so each binding can be released only once.
 */
package com.dorralor.weighvision.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.zhy.http.okhttp.widget.RoundImageView;

public class CarDriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private CarDriverAdapter.ViewHolder target;

  /**
   * source is the row's root view. Every lookup must succeed, so a layout that lacks any of these
   * ids, or holds a view of another type at one, fails here rather than later while binding data.
   */
  public CarDriverAdapter$ViewHolder_ViewBinding(CarDriverAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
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
    target.llLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'llLine3'", LinearLayout.class);
    // The four image views must be declared in the layout as the library's RoundImageView at these
    // ids, or the cast fails.
    target.riv1 = Utils.findRequiredViewAsType(source, R.id.riv_1, "field 'riv1'", RoundImageView.class);
    target.riv2 = Utils.findRequiredViewAsType(source, R.id.riv_2, "field 'riv2'", RoundImageView.class);
    target.riv3 = Utils.findRequiredViewAsType(source, R.id.riv_3, "field 'riv3'", RoundImageView.class);
    target.riv4 = Utils.findRequiredViewAsType(source, R.id.riv_4, "field 'riv4'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    CarDriverAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first. The fields are then nulled through the local copy, so the holder keeps no
    // references to the row's views afterward.
    this.target = null;

    target.tvCarId = null;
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
    target.llLine3 = null;
    target.riv1 = null;
    target.riv2 = null;
    target.riv3 = null;
    target.riv4 = null;
  }
}
