/*
 * Butter Knife binding for ChatActivity. It finds the live view, the two intercom buttons and the
 * two text views by id, and assigns them to the activity's fields. Clicks on both buttons are
 * routed to ChatActivity.onClick. unbind clears the fields, removes the listeners and drops its
 * own references.
 */
package com.dorralor.weighvision.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.library.live.play.view.LiveView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View openVideoView;

  private View closeVideoView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.liveView = Utils.findRequiredViewAsType(source, R.id.liveView, "field 'liveView'", LiveView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.open_video, "field 'openVideo' and method 'onClick'");
    target.openVideo = Utils.castView(view, R.id.open_video, "field 'openVideo'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    openVideoView = view;
    // Butter Knife's debouncing listener drops extra taps that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_video, "field 'closeVideo' and method 'onClick'");
    target.closeVideo = Utils.castView(view, R.id.close_video, "field 'closeVideo'", ImageView.class);
    closeVideoView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvChatTip = Utils.findRequiredViewAsType(source, R.id.tv_chat_tip, "field 'tvChatTip'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveView = null;
    target.openVideo = null;
    target.closeVideo = null;
    target.tvChatTip = null;
    target.tvConnect = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    openVideoView.setOnClickListener(null);
    openVideoView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
  }
}
