/*
 * Binds MineDriverFragment's six view fields to an inflated layout, and wires its three row items
 * to the fragment's onClick through debounced listeners. The constructor throws if any id is
 * missing or has the wrong class. unbind clears the fields and detaches the listeners, and it
 * throws if called a second time.
 */
package com.dorralor.weighvision.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.widget.CircleImageView;

public class MineDriverFragment_ViewBinding implements Unbinder {
  private MineDriverFragment target;

  /**
   * Kept apart from the fragment's rlInvite field so that unbind can still remove the listener
   * after nulling the fragment's fields. The other two ...ClickView fields work the same way.
   */
  private View rlInviteClickView;

  private View rlSetSystemClickView;

  private View rlCreateClickView;

  public MineDriverFragment_ViewBinding(MineDriverFragment target, View source) {
    this.target = target;

    View view;
    target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onClick'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", CommonItem.class);
    rlInviteClickView = view;
    // The anonymous listener captures target, so it has to be removed in unbind to stop the view
    // from keeping the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_system, "field 'rlSetSystem' and method 'onClick'");
    target.rlSetSystem = Utils.castView(view, R.id.rl_set_system, "field 'rlSetSystem'", CommonItem.class);
    rlSetSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create, "field 'rlCreate' and method 'onClick'");
    target.rlCreate = Utils.castView(view, R.id.rl_create, "field 'rlCreate'", CommonItem.class);
    rlCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineDriverFragment target = this.target;
    // target is nulled before anything is cleared, so a second unbind fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImg = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.rlInvite = null;
    target.rlSetSystem = null;
    target.rlCreate = null;

    rlInviteClickView.setOnClickListener(null);
    rlInviteClickView = null;
    rlSetSystemClickView.setOnClickListener(null);
    rlSetSystemClickView = null;
    rlCreateClickView.setOnClickListener(null);
    rlCreateClickView = null;
  }
}
