/*
 * Binds MainActivity's pager, its three tab buttons and their radio group from the activity's view
 * tree; no listeners are attached here, because MainActivity.init sets the radio group's listener.
 * unbind nulls the five fields once and throws on a second call.
 */
package com.dorralor.weighvision.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, for example if
    // nsvp_main were not a NoScrollViewPager in the layout.
    target.nsvpMain = Utils.findRequiredViewAsType(source, R.id.nsvp_main, "field 'nsvpMain'", NoScrollViewPager.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbRank = Utils.findRequiredViewAsType(source, R.id.rb_rank, "field 'rbRank'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpMain = null;
    target.rbHome = null;
    target.rbRank = null;
    target.rbMine = null;
    target.rgMain = null;
  }
}
