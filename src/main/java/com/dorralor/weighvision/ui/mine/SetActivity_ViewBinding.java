/*
 * Connects a SetActivity to its layout. The constructor finds ten views by id and casts nine of
 * them into the activity's fields. Eight get a debouncing click listener that forwards to the
 * activity's single onClick, which then switches on the view id. The rlZhuxiao view gets a
 * listener but no field, and the two image views get fields but no listener. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * nulls every field and then removes each listener, and it throws if called a second time.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.widget.CommonItem;
import com.zhy.http.okhttp.widget.CircleImageView;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Each of these holds a clickable view only so that unbind can remove its listener. They are
     * separate from the activity's fields, which unbind nulls on the target.
     */
    private View rlHeadClickView;
    private View rlNameClickView;
    private View rlAgreementClickView;
    private View rlPrivacyClickView;
    private View rlAboutUsClickView;
    private View rlOwnClickView;
    private View tvWithdrawClickView;
    private View rlZhuxiaoClickView;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description if the id is missing or the view has a different
        // type.
        target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // Looked up as a plain View first, so that the same object is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
        target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        rlHeadClickView = view;
        // The library listener ignores clicks that arrive before it re-enables itself on the main
        // thread, then passes the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", CommonItem.class);
        rlNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onClick'");
        target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", CommonItem.class);
        rlAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
        target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", CommonItem.class);
        rlPrivacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
        target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", CommonItem.class);
        rlAboutUsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_own, "field 'rlOwn' and method 'onClick'");
        target.rlOwn = Utils.castView(view, R.id.rl_own, "field 'rlOwn'", CommonItem.class);
        rlOwnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound here; the description names no field because the activity keeps
        // none for this row.
        view = Utils.findRequiredView(source, R.id.rlZhuxiao, "method 'onClick'");
        rlZhuxiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civImg = null;
        target.ivImg = null;
        target.rlHead = null;
        target.rlName = null;
        target.rlAgreement = null;
        target.rlPrivacy = null;
        target.rlAboutUs = null;
        target.rlOwn = null;
        target.tvWithdraw = null;

        // Each anonymous listener holds the target activity, so removing the listeners stops the
        // views from keeping a reference to it.
        rlHeadClickView.setOnClickListener(null);
        rlHeadClickView = null;
        rlNameClickView.setOnClickListener(null);
        rlNameClickView = null;
        rlAgreementClickView.setOnClickListener(null);
        rlAgreementClickView = null;
        rlPrivacyClickView.setOnClickListener(null);
        rlPrivacyClickView = null;
        rlAboutUsClickView.setOnClickListener(null);
        rlAboutUsClickView = null;
        rlOwnClickView.setOnClickListener(null);
        rlOwnClickView = null;
        tvWithdrawClickView.setOnClickListener(null);
        tvWithdrawClickView = null;
        rlZhuxiaoClickView.setOnClickListener(null);
        rlZhuxiaoClickView = null;
    }
}
