/*
 * Connects InviteActivity's code image, share icon, invite text and rule text to its fields, and
 * sends clicks on the share icon and the invite text to its onClick. Only the two clickable views
 * are kept, so unbind can detach their listeners after clearing the activity's fields. A second
 * unbind throws because target is already null.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View ivShareClickView;

  private View tvInviteClickView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches the whole window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_barIvRight, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_barIvRight, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    // Both listeners pass the clicked view through, and onClick chooses by its id; the debouncing
    // listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvInviteRule = Utils.findRequiredViewAsType(source, R.id.tv_invite_rule, "field 'tvInviteRule'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.ivShare = null;
    target.tvInvite = null;
    target.tvInviteRule = null;

    // Listeners are detached because they capture the activity.
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
  }
}
