/*
 * Binds HomeDriverFragment's three views from the given root and routes rl_scan clicks, debounced,
 * to the fragment's no-argument onClick; unbind clears the fields and detaches that listener.
 */
package com.dorralor.weighvision.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeDriverFragment_ViewBinding implements Unbinder {
  private HomeDriverFragment target;

  /**
   * Only rl_scan has a click handler, so it is the one view kept for unbind to detach.
   */
  private View rlScanClickView;

  public HomeDriverFragment_ViewBinding(final HomeDriverFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onClick'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These two have no handler, so they are found and type-checked in one step; a missing id or
    // wrong type throws here.
    target.magView = Utils.findRequiredViewAsType(source, R.id.mag_view, "field 'magView'", MagicIndicator.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlScan = null;
    target.magView = null;
    target.vPager = null;

    rlScanClickView.setOnClickListener(null);
    rlScanClickView = null;
  }
}
