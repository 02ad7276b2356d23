/*
 * Binds a HomeFragment's view fields to views looked up in an inflated layout, and routes clicks
 * on eleven of those views to the fragment's single onClick method. The constructor does every
 * lookup in one pass. Each required view must exist under the source view and have the declared
 * class, or the lookup throws and binding fails. Clickable views are also kept in this object's
 * own fields, so unbind can still reach them after it has nulled the fragment's fields. unbind is
 * meant to run once after construction, and a second call throws.
 */
package com.dorralor.weighvision.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.library.live.play.view.LiveView;
import com.dorralor.weighvision.widget.AlphaRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets this to null, which is how a repeat unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * Held apart from target.ivBig so that unbind can still detach the listener after clearing the
   * fragment's field. Every ...ClickView field below follows the same pattern for its own view.
   */
  private View ivBigClickView;

  private View ivDianlingClickView;

  private View ivBig2ClickView;

  private View ivBig3ClickView;

  private View ivBig4ClickView;

  private View rlYuyinClickView;

  private View rlDianlingClickView;

  private View ivBigSingleClickView;

  private View tvUnitClickView;

  private View btnMode1ClickView;

  private View btnMode2ClickView;

  /**
   * source is the root of the inflated layout, and every id below must resolve inside it. The
   * quoted description strings are used only in the exception message when a view is missing or
   * has the wrong class.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same found instance is cast into the
    // fragment field, stored for unbind and given a listener.
    View view;
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // findRequiredView keeps the uncast View for the listener. castView then checks that it really
    // is an ImageView before assigning the field.
    view = Utils.findRequiredView(source, R.id.iv_big, "field 'ivBig' and method 'onClick'");
    target.ivBig = Utils.castView(view, R.id.iv_big, "field 'ivBig'", ImageView.class);
    ivBigClickView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, then calls
    // doClick. Every clickable view here forwards to the same target.onClick, so the fragment has
    // to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivYuyin is bound without a listener, unlike rlYuyin further down.
    target.ivYuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_dianling, "field 'ivDianling' and method 'onClick'");
    target.ivDianling = Utils.castView(view, R.id.iv_dianling, "field 'ivDianling'", ImageView.class);
    ivDianlingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.magView = Utils.findRequiredViewAsType(source, R.id.mag_view, "field 'magView'", MagicIndicator.class);
    // liveView through liveView4 and liveViewSingle are bound as plain fields. Clicks near them
    // arrive only through the ivBig views that have listeners.
    target.liveView = Utils.findRequiredViewAsType(source, R.id.liveView, "field 'liveView'", LiveView.class);
    target.liveView2 = Utils.findRequiredViewAsType(source, R.id.liveView2, "field 'liveView2'", LiveView.class);
    view = Utils.findRequiredView(source, R.id.iv_big2, "field 'ivBig2' and method 'onClick'");
    target.ivBig2 = Utils.castView(view, R.id.iv_big2, "field 'ivBig2'", ImageView.class);
    ivBig2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.liveView3 = Utils.findRequiredViewAsType(source, R.id.liveView3, "field 'liveView3'", LiveView.class);
    view = Utils.findRequiredView(source, R.id.iv_big3, "field 'ivBig3' and method 'onClick'");
    target.ivBig3 = Utils.castView(view, R.id.iv_big3, "field 'ivBig3'", ImageView.class);
    ivBig3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.liveView4 = Utils.findRequiredViewAsType(source, R.id.liveView4, "field 'liveView4'", LiveView.class);
    view = Utils.findRequiredView(source, R.id.iv_big4, "field 'ivBig4' and method 'onClick'");
    target.ivBig4 = Utils.castView(view, R.id.iv_big4, "field 'ivBig4'", ImageView.class);
    ivBig4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuyin, "field 'rlYuyin' and method 'onClick'");
    target.rlYuyin = Utils.castView(view, R.id.rl_yuyin, "field 'rlYuyin'", AlphaRelativeLayout.class);
    rlYuyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlHebing = Utils.findRequiredViewAsType(source, R.id.rlHebing, "field 'rlHebing'", AlphaRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_dianling, "field 'rlDianling' and method 'onClick'");
    target.rlDianling = Utils.castView(view, R.id.rl_dianling, "field 'rlDianling'", AlphaRelativeLayout.class);
    rlDianlingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_1_2 = Utils.findRequiredViewAsType(source, R.id.ll_1_2, "field 'll_1_2'", LinearLayout.class);
    target.ll_3_4 = Utils.findRequiredViewAsType(source, R.id.ll_3_4, "field 'll_3_4'", LinearLayout.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    target.liveViewSingle = Utils.findRequiredViewAsType(source, R.id.liveViewSingle, "field 'liveViewSingle'", LiveView.class);
    view = Utils.findRequiredView(source, R.id.iv_big_single, "field 'ivBigSingle' and method 'onClick'");
    target.ivBigSingle = Utils.castView(view, R.id.iv_big_single, "field 'ivBigSingle'", ImageView.class);
    ivBigSingleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvUnit gets a listener, but tvUnit2 below is bound without one.
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    tvUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.centerView, "field 'centerView'", LinearLayout.class);
    // btnMode1 and btnMode2 share the same onClick route. The ivMode1 and ivMode2 images bound
    // afterwards have no listeners.
    view = Utils.findRequiredView(source, R.id.btnMode1, "field 'btnMode1' and method 'onClick'");
    target.btnMode1 = Utils.castView(view, R.id.btnMode1, "field 'btnMode1'", AlphaRelativeLayout.class);
    btnMode1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMode2, "field 'btnMode2' and method 'onClick'");
    target.btnMode2 = Utils.castView(view, R.id.btnMode2, "field 'btnMode2'", AlphaRelativeLayout.class);
    btnMode2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMode1 = Utils.findRequiredViewAsType(source, R.id.ivMode1, "field 'ivMode1'", ImageView.class);
    target.ivMode2 = Utils.findRequiredViewAsType(source, R.id.ivMode2, "field 'ivMode2'", ImageView.class);
  }

  /**
   * Clears every binding. Afterwards the fragment holds no views from this layout, and the views
   * no longer reach the fragment through their listeners.
   */
  @Override
  public void unbind() {
    // Copying target into a local before nulling this.target lets the rest of the method clear the
    // fragment's fields, while any later unbind sees null and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. After this, the fragment's view fields must
    // not be used until a new binding is made.
    target.tvCarId = null;
    target.tvWeight = null;
    target.ivBig = null;
    target.ivYuyin = null;
    target.ivDianling = null;
    target.magView = null;
    target.liveView = null;
    target.liveView2 = null;
    target.ivBig2 = null;
    target.liveView3 = null;
    target.ivBig3 = null;
    target.liveView4 = null;
    target.ivBig4 = null;
    target.rlYuyin = null;
    target.rlHebing = null;
    target.rlDianling = null;
    target.ll_1_2 = null;
    target.ll_3_4 = null;
    target.llSingle = null;
    target.liveViewSingle = null;
    target.ivBigSingle = null;
    target.tvUnit = null;
    target.tvHeight = null;
    target.tvUnit2 = null;
    target.smartRefreshLayout = null;
    target.recycleView = null;
    target.centerView = null;
    target.btnMode1 = null;
    target.btnMode2 = null;
    target.ivMode1 = null;
    target.ivMode2 = null;

    // setOnClickListener(null) drops the anonymous listener that captured target. Nulling the
    // click-view field after it leaves this object holding no views.
    ivBigClickView.setOnClickListener(null);
    ivBigClickView = null;
    ivDianlingClickView.setOnClickListener(null);
    ivDianlingClickView = null;
    ivBig2ClickView.setOnClickListener(null);
    ivBig2ClickView = null;
    ivBig3ClickView.setOnClickListener(null);
    ivBig3ClickView = null;
    ivBig4ClickView.setOnClickListener(null);
    ivBig4ClickView = null;
    rlYuyinClickView.setOnClickListener(null);
    rlYuyinClickView = null;
    rlDianlingClickView.setOnClickListener(null);
    rlDianlingClickView = null;
    ivBigSingleClickView.setOnClickListener(null);
    ivBigSingleClickView = null;
    tvUnitClickView.setOnClickListener(null);
    tvUnitClickView = null;
    btnMode1ClickView.setOnClickListener(null);
    btnMode1ClickView = null;
    btnMode2ClickView.setOnClickListener(null);
    btnMode2ClickView = null;
  }
}
