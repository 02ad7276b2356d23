/*
 * Looks up MineFragment's views in the inflated layout and stores them straight into its fields.
 * It then gives each clickable row a debouncing listener that calls the fragment's single onClick
 * with the clicked view. Each clickable view is also kept in a field here, so unbind can remove
 * its listener after the fragment's field is already null. The constructor needs the layout to be
 * inflated already, since every lookup reads from source.
 */
package com.dorralor.weighvision.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.AlphaRelativeLayout;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.widget.CircleImageView;

/**
 * Binds MineFragment's header, balance and menu rows to fragment_mine and forwards clicks on the
 * ten clickable rows to its onClick. unbind nulls the fields, removes the listeners, and throws
 * if called a second time.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second call is detected.
   */
  private MineFragment target;

  /**
   * Kept for each clickable row so unbind can detach its listener without going through the
   * fragment.
   */
  private View rlSetSystemClickView;

  private View ivChongzhiClickView;

  private View rlScoreClickView;

  private View rlSafeClickView;

  private View rlInviteClickView;

  private View checkUpdateClickView;

  private View rlCreateClickView;

  private View rlHeadClickView;

  private View rl_carsClickView;

  private View car_managerClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, naming the
   * field in the message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable row across the lookup, the cast and the listener.
    View view;
    // Display-only views are found and cast in one call, and they get no listener.
    target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // Clickable rows are fetched as a plain View first, so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_set_system, "field 'rlSetSystem' and method 'onClick'");
    target.rlSetSystem = Utils.castView(view, R.id.rl_set_system, "field 'rlSetSystem'", CommonItem.class);
    rlSetSystemClickView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has handled the first, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view, so one handler can serve all ten rows.
        target.onClick(clicked);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chongzhi, "field 'ivChongzhi' and method 'onClick'");
    target.ivChongzhi = Utils.castView(view, R.id.iv_chongzhi, "field 'ivChongzhi'", ImageView.class);
    ivChongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onClick'");
    target.rlScore = Utils.castView(view, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    rlScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onClick'");
    target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", CommonItem.class);
    rlSafeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onClick'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", CommonItem.class);
    rlInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onClick'");
    target.checkUpdate = Utils.castView(view, R.id.checkUpdate, "field 'checkUpdate'", CommonItem.class);
    checkUpdateClickView = view;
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
    // The header row is cast to AlphaRelativeLayout; a layout that used another class here would
    // fail at this cast.
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", AlphaRelativeLayout.class);
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Field and id names keep their snake case and must match the fragment's fields exactly.
    view = Utils.findRequiredView(source, R.id.rl_cars, "field 'rl_cars' and method 'onClick'");
    target.rl_cars = Utils.castView(view, R.id.rl_cars, "field 'rl_cars'", CommonItem.class);
    rl_carsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_manager, "field 'car_manager' and method 'onClick'");
    target.car_manager = Utils.castView(view, R.id.car_manager, "field 'car_manager'", CommonItem.class);
    car_managerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls the fragment's fields first, then detaches the listeners through the views kept here,
   * which still hold them.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree.
    target.civImg = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.rlSetSystem = null;
    target.tvVersion = null;
    target.tvScore = null;
    target.ivChongzhi = null;
    target.rlScore = null;
    target.rlSafe = null;
    target.rlInvite = null;
    target.checkUpdate = null;
    target.rlCreate = null;
    target.rlHead = null;
    target.rl_cars = null;
    target.car_manager = null;

    // Removing each listener stops the view from calling into the fragment, then the kept
    // reference is dropped.
    rlSetSystemClickView.setOnClickListener(null);
    rlSetSystemClickView = null;
    ivChongzhiClickView.setOnClickListener(null);
    ivChongzhiClickView = null;
    rlScoreClickView.setOnClickListener(null);
    rlScoreClickView = null;
    rlSafeClickView.setOnClickListener(null);
    rlSafeClickView = null;
    rlInviteClickView.setOnClickListener(null);
    rlInviteClickView = null;
    checkUpdateClickView.setOnClickListener(null);
    checkUpdateClickView = null;
    rlCreateClickView.setOnClickListener(null);
    rlCreateClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    rl_carsClickView.setOnClickListener(null);
    rl_carsClickView = null;
    car_managerClickView.setOnClickListener(null);
    car_managerClickView = null;
  }
}
