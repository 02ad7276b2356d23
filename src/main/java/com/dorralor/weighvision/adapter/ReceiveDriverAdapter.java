/*
 * Binds driver-side unit records to list rows. The base adapter supplies the activity and the
 * list, getViewHolder inflates the same row layout that ReceiveAdapter uses, and onBindViewHolder
 * writes each record's name into that row. Unlike ReceiveAdapter, it sets no click listener, so
 * taps on rows are not reported from here.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.ReceiveDriverBean;

/**
 * Driver-side rows of consignee or sender units; each row shows the unit name.
 */
public class ReceiveDriverAdapter extends BaseRecycleViewAdapter<ReceiveDriverBean.RowsDTO> {

    public ReceiveDriverAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_receive, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-list placeholder row has its own holder and nothing to bind.
        if (!(holder instanceof ViewHolder) || position >= list.size()) {
            return;
        }
        ((ViewHolder) holder).tvName.setText(list.get(position).getName());
    }

    /**
     * Holds the single name view, looked up once per inflated row so that rebinding does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
