/*
 * Wires a ServiceScoreActivity to its layout: the constructor looks up six views by id, stores
 * them in the activity's fields, and sends clicks on the two image buttons to the activity's
 * onClick through debouncing listeners. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs. unbind reverses this work
 * by nulling every field and detaching both listeners. It may run only once per binding, because
 * it clears the target reference first and a second call throws.
 */
package com.dorralor.weighvision.ui.mine;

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

public class ServiceScoreActivity_ViewBinding implements Unbinder {
    private ServiceScoreActivity target;

    /**
     * Held only so that unbind can detach the listener later. The activity's field for the same
     * view is nulled separately.
     */
    private View ivChongzhiClickView;
    private View ivBackClickView;

    public ServiceScoreActivity_ViewBinding(ServiceScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceScoreActivity_ViewBinding(final ServiceScoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // Looked up once as a plain View so that the same reference serves both the typed field
        // and the click hookup. A missing id fails here with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_chongzhi, "field 'ivChongzhi' and method 'onClick'");
        target.ivChongzhi = Utils.castView(view, R.id.iv_chongzhi, "field 'ivChongzhi'", ImageView.class);
        ivChongzhiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.ivChongzhi = null;
        target.rvList = null;
        target.srlView = null;
        target.ivBack = null;
        target.llBack = null;

        ivChongzhiClickView.setOnClickListener(null);
        ivChongzhiClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
