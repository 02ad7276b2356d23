/*
 * Shows a single-choice list of GoodsListDriverBean.RowsDTO names, with at most one row marked as
 * checked. The selection is a single position, where -1 means none. check() stores it and redraws
 * every row, and onBindViewHolder gives the matching row the tick and blue text and every other
 * row gray text. Taps go to an optional OnItemClickListener with the position as both position and
 * id; the adapter never moves the selection on a tap itself.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.GoodsListDriverBean;

import java.util.List;

public class ListSelectDriverAdapter extends RecyclerView.Adapter<ListSelectDriverAdapter.ViewHolder> {

    public Activity mActivity;
    private LayoutInflater mInflater;
    private List<GoodsListDriverBean.RowsDTO> mList;
    /**
     * Position of the checked row, not the item's identity. setmList leaves it unchanged, so a new
     * list keeps the same position checked.
     */
    private int currentCheckedItemPosition;

    public ListSelectDriverAdapter(Activity activity) {
        mActivity = activity;
        currentCheckedItemPosition = -1;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each call creates an inflater from mActivity. attachToRoot is false, so RecyclerView
        // attaches the row itself.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_list_select, parent, false);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The listener is rebuilt on every bind and captures this bind's position. Taps are
        // ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(v, position, getItemId(position));
                }
            }
        });


        // mList is non-null here, because getItemCount returns 0 for a null list and then nothing
        // is bound.
        holder.tvName.setText(mList.get(position).getName());
        // Both branches set visibility and color, so recycled rows never keep another row's
        // checked appearance.
        if (currentCheckedItemPosition == position) {
            holder.ivSel.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.color_0085FF));

        } else {
            holder.ivSel.setVisibility(View.GONE);
            holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.color_gray_text));

        }
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }


    /**
     * Only stores the position. Rows already on screen change after check() or another notify.
     */
    public void setDefaultCheckedItemPosition(int position) {
        currentCheckedItemPosition = position;
    }


    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        // Redraws every row because the earlier checked position is not remembered, so its tick
        // could not be cleared on its own.
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sel)
        ImageView ivSel;

        public Activity mActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public long getItemId(int position) {

        // The id equals the position, so listeners receive the same number twice.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the reference without notifying the adapter, so it must be set before the first
     * layout, or a notify must follow.
     */
    public void setmList(List<GoodsListDriverBean.RowsDTO> mList) {
        this.mList = mList;
    }

}
