/*
 * Connects a UserConsigneeActivity to its layout by looking up the text field and the add button
 * and storing both. A debouncing listener on the button calls the activity's no-argument onClick.
 * unbind nulls both fields, removes the listener, and throws if it runs twice.
 */
package com.dorralor.weighvision.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorralor.weighvision.R;

public class UserConsigneeActivity_ViewBinding implements Unbinder {
    private UserConsigneeActivity target;

    /**
     * Held only so that unbind can detach the listener.
     */
    private View tvAddClickView;

    public UserConsigneeActivity_ViewBinding(UserConsigneeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserConsigneeActivity_ViewBinding(final UserConsigneeActivity target, View source) {
        this.target = target;

        View view;
        target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserConsigneeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etReceiveName = null;
        target.tvAdd = null;

        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
    }
}
