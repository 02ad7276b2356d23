/*
 * A LinearLayoutManager that gives its RecyclerView the height of all its rows, so the list can
 * sit inside a ScrollView or a wrap_content dialog and the outer view does the scrolling.
 */
package com.zhy.http.okhttp.net;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * With auto-measure the RecyclerView lays out its rows while measuring: when the parent lets
     * it grow (wrap_content, or the unbounded height a ScrollView gives) every row is laid out and
     * the list takes their full height.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
