/*
 * Connects ChooseActivity to its layout: each of the six views is looked up by id under a root
 * view, cast into the matching activity field, and given a click listener that forwards to the
 * activity's single onClick. The six views are also kept here so unbind can detach those listeners
 * and clear the activity's fields, after which the binding cannot be reused.
 */
package com.dorralor.weighvision.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.library.live.play.view.LiveView;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other five view fields
   * below serve the same role.
   */
  private View liveViewClickView;

  private View liveView2ClickView;

  private View liveView3ClickView;

  private View liveView4ClickView;

  private View openVideoClickView;

  private View closeVideoClickView;

  public ChooseActivity_ViewBinding(ChooseActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a LiveView, so a layout mismatch fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.liveView, "field 'liveView' and method 'onClick'");
    target.liveView = Utils.castView(view, R.id.liveView, "field 'liveView'", LiveView.class);
    liveViewClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveView2, "field 'liveView2' and method 'onClick'");
    target.liveView2 = Utils.castView(view, R.id.liveView2, "field 'liveView2'", LiveView.class);
    liveView2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveView3, "field 'liveView3' and method 'onClick'");
    target.liveView3 = Utils.castView(view, R.id.liveView3, "field 'liveView3'", LiveView.class);
    liveView3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveView4, "field 'liveView4' and method 'onClick'");
    target.liveView4 = Utils.castView(view, R.id.liveView4, "field 'liveView4'", LiveView.class);
    liveView4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_video, "field 'openVideo' and method 'onClick'");
    target.openVideo = Utils.castView(view, R.id.open_video, "field 'openVideo'", ImageView.class);
    openVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_video, "field 'closeVideo' and method 'onClick'");
    target.closeVideo = Utils.castView(view, R.id.close_video, "field 'closeVideo'", ImageView.class);
    closeVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveView = null;
    target.liveView2 = null;
    target.liveView3 = null;
    target.liveView4 = null;
    target.openVideo = null;
    target.closeVideo = null;

    // Removing the listeners stops later clicks from reaching the unbound activity, and nulling
    // the fields lets the views be collected.
    liveViewClickView.setOnClickListener(null);
    liveViewClickView = null;
    liveView2ClickView.setOnClickListener(null);
    liveView2ClickView = null;
    liveView3ClickView.setOnClickListener(null);
    liveView3ClickView = null;
    liveView4ClickView.setOnClickListener(null);
    liveView4ClickView = null;
    openVideoClickView.setOnClickListener(null);
    openVideoClickView = null;
    closeVideoClickView.setOnClickListener(null);
    closeVideoClickView = null;
  }
}
