/*
 * Butter Knife binding that fills a PictureAdapter.ViewHolder's image and caption fields from its
 * item view, and clears them again on unbind.
 */
package com.dorralor.weighvision.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.zhy.http.okhttp.widget.RoundImageView;

public class PictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureAdapter.ViewHolder target;

  public PictureAdapter$ViewHolder_ViewBinding(PictureAdapter.ViewHolder target, View view) {
    this.target = target;

    // Throws if the id is missing from the view or the view has a different type; the quoted text
    // names the field in that error.
    target.itemImg = Utils.findRequiredViewAsType(view, R.id.itemImg, "field 'itemImg'", RoundImageView.class);
    target.tvPicDes = Utils.findRequiredViewAsType(view, R.id.tvPicDes, "field 'tvPicDes'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.tvPicDes = null;
  }
}
