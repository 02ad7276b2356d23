/*
 * Shows recharge packages in a grid and tracks which one is chosen. setList swaps the data and
 * redraws. A tap only reaches the caller's OnItemClickListener, and the cell looks checked only
 * after the caller passes that position to check, which stores it and redraws every cell. Each
 * bind rebuilds the background and text colours from that one stored int.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.RechargeBean;

import java.util.List;

/**
 * Grid cells of the recharge options (points and price). One cell at a time is checked: it is
 * framed and written in blue, the others plain.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    public Activity mActivity;
    private LayoutInflater mInflater;
    private List<RechargeBean.ListDTO> mList;
    /**
     * Holds the position of the checked cell, not the item. setList does not reset it, so after
     * new data arrives the same index stays checked.
     */
    private int currentCheckedItemPosition;

    public RechargeAdapter(Activity activity) {
        mActivity = activity;
        // -1: nothing checked yet.
        currentCheckedItemPosition = -1;
        mInflater = LayoutInflater.from(activity);
    }

    public void setList(List<RechargeBean.ListDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.adapter_recharge, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the one captured at bind can be stale
                // after the list changes. NO_POSITION means the row is being removed.
                int pos = holder.getAdapterPosition();
                if (null != onItemClickListener && pos != RecyclerView.NO_POSITION) {
                    // The id passed is the position itself; see getItemId.
                    onItemClickListener.onItemClick(v, pos, getItemId(pos));
                }
            }
        });

        // mList is non-null here because getItemCount returns 0 while it is null, so no bind
        // happens before setList.
        RechargeBean.ListDTO item = mList.get(position);
        // For example, 100 points shows as "100点". A null money shows just "¥".
        holder.tvNum.setText(item.getPoints() + "点");
        holder.tvMoney.setText("¥" + (item.getMoney() == null ? "" : item.getMoney()));
        // Every state is set on each bind, so a recycled cell never keeps another cell's look.
        boolean checked = currentCheckedItemPosition == position;
        int blue = ContextCompat.getColor(mActivity, R.color.color_0085FF);
        holder.rlItem.setBackground(cellBackground(checked, blue));
        holder.tvNum.setTextColor(checked ? blue : 0xFF31322F);
        holder.tvMoney.setTextColor(checked ? blue : 0xFFA5A7B1);
    }

    /**
     * Rounded cell: blue frame on a light blue fill when checked, grey frame on white otherwise.
     */
    private GradientDrawable cellBackground(boolean checked, int blue) {
        // Sizes are dp scaled by density. At density 3 the corner radius is 24 px and the stroke 3
        // px. At 0.75 the cast gives 0, so Math.max keeps the stroke at 1 px.
        float density = mActivity.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8 * density);
        drawable.setColor(checked ? 0x1A0085FF : 0xFFFFFFFF);
        drawable.setStroke(Math.max(1, (int) density), checked ? blue : 0xFFEEEEEE);
        return drawable;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Checks the cell at position (unchecking the previous one) and redraws the grid.
     */
    public void check(int position) {
        // No bounds check: any int is stored. -1, or any value outside the list, leaves no cell
        // checked.
        currentCheckedItemPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rlItem;
        TextView tvNum;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
