/*
 * Shows one card per HomeBeanDriver.RowsDTO record, using the activity and item list held by
 * BaseRecycleViewAdapter. Each row inflates adapter_car, and ButterKnife fills its ViewHolder.
 * onBindViewHolder loads four pictures for every row and then picks a layout by the record's
 * status. Status "0" shows the full set of weight lines and has no click action. Any other status
 * hides most lines, shows one weight, and opens GuoBangDriverActivity with the record's transport
 * order id when the row is tapped.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.HomeBeanDriver;
import com.dorralor.weighvision.ui.mine.GuoBangDriverActivity;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.widget.RoundImageView;

public class CarDriverAdapter extends BaseRecycleViewAdapter<HomeBeanDriver.RowsDTO> {
    /**
     * Overwritten on every bind and read only inside onBindViewHolder, so it always points at the
     * holder currently being bound.
     */
    private ViewHolder viewHolder;

    public CarDriverAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_car, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // While the list is empty nothing is bound, and the row's views keep whatever they showed
        // before.
        if (list.size() > 0) {
            viewHolder = (ViewHolder) holder;
            // Pictures are set before the status branch, so rows of every status load all four
            // images.
            GlideUtils.setUrl(activity, viewHolder.riv1, list.get(position).getPic1());
            GlideUtils.setUrl(activity, viewHolder.riv2, list.get(position).getPic2());
            GlideUtils.setUrl(activity, viewHolder.riv3, list.get(position).getPic3());
            GlideUtils.setUrl(activity, viewHolder.riv4, list.get(position).getPic4());
            viewHolder.llLine3.setVisibility(View.VISIBLE);
            // Only the exact string "0" takes the detailed layout. getStatus() must return
            // non-null text, because equals is called on it.
            if (list.get(position).getStatus().equals("0")) {
                viewHolder.tvCarId.setText(list.get(position).getCarNum());
                viewHolder.llLine2.setVisibility(View.VISIBLE);
                viewHolder.tvUncomplete.setVisibility(View.GONE);
                viewHolder.tvBuda.setVisibility(View.VISIBLE);
                // recycled views may have these hidden or a click handler set by the other branch
                viewHolder.tvSend.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(null);
                // In this branch tvWeight shows the car id. The other branch reuses the same view
                // for getMaoWeight.
                viewHolder.tvWeight.setText("序号:" + list.get(position).getCarId());
                viewHolder.tvSend.setText("货号:" + list.get(position).getProductNum());
                viewHolder.tvMaoWeight.setText("等级:Lv." + list.get(position).getQualityLevel());

                // getMaoWeight goes into tvPiWeight and getPiWeight into tvReceive, one slot off
                // from the view names. Each value is concatenated as returned and followed by kg.
                viewHolder.tvPiWeight.setText("毛重:" + list.get(position).getMaoWeight() + "kg");
                viewHolder.tvReceive.setText("皮重:" + list.get(position).getPiWeight() + "kg");

                viewHolder.tvJingWeight.setText("净重:" + list.get(position).getJingWeight() + "kg");

            } else {
                viewHolder.tvCarId.setText(list.get(position).getCarNum());
                viewHolder.llLine2.setVisibility(View.GONE);
                viewHolder.tvUncomplete.setVisibility(View.VISIBLE);
                viewHolder.tvBuda.setVisibility(View.GONE);
                viewHolder.tvSend.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.GONE);
                // Only getMaoWeight is shown here. For example, a value of 1200 appears after the
                // prefix as 1200kg.
                viewHolder.tvWeight.setText("重量:" + list.get(position).getMaoWeight() + "kg");
                // Emptied so that a row recycled from the detailed branch does not keep its
                // net-weight text.
                viewHolder.tvJingWeight.setText("");
                // A new listener replaces any earlier one on each bind. The detailed branch
                // removes it by setting null.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the row was bound and reads that record
                        // when the row is tapped. Its transport order id is passed under the extra
                        // key "id".
                        activity.startActivity(new Intent(activity.getBaseContext(), GuoBangDriverActivity.class)
                                .putExtra("id", list.get(position).getTransOrderId()));
                    }
                });
            }

        }
    }

    /**
     * Row views filled by ButterKnife. The fields are package-visible so the binding class can
     * assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_id)
        TextView tvCarId;
        @BindView(R.id.tv_uncomplete)
        TextView tvUncomplete;
        @BindView(R.id.tv_buda)
        TextView tvBuda;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.ll_line1)
        LinearLayout llLine1;
        @BindView(R.id.tv_mao_weight)
        TextView tvMaoWeight;
        @BindView(R.id.tv_pi_weight)
        TextView tvPiWeight;
        @BindView(R.id.ll_line2)
        LinearLayout llLine2;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tv_jing_weight)
        TextView tvJingWeight;
        @BindView(R.id.ll_line3)
        LinearLayout llLine3;
        @BindView(R.id.riv_1)
        RoundImageView riv1;
        @BindView(R.id.riv_2)
        RoundImageView riv2;
        @BindView(R.id.riv_3)
        RoundImageView riv3;
        @BindView(R.id.riv_4)
        RoundImageView riv4;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView, or throws if one is missing. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
