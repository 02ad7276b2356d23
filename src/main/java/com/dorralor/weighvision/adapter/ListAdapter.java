/*
 * Lists HomeBean.RecordsDTO records from the base adapter's list, one item_list row each.
 * onBindViewHolder writes the record's fields into twelve text views and appends the record's unit
 * text to the three weight values. It also derives a total as price times net weight when a price
 * is present and the net weight is positive. Price and total views are explicitly emptied
 * otherwise, so recycled rows do not show stale amounts.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.HomeBean;

public class ListAdapter extends BaseRecycleViewAdapter<HomeBean.RecordsDTO> {
    public ListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while the list is empty.
        if (list.size() > 0) {
            HomeBean.RecordsDTO recordsDTO = list.get(position);
            // The unit text is appended to each weight exactly as returned. For example, gross
            // 5000 with unit "kg" shows 5000kg, and a null unit is concatenated as the text null.
            String unitDictText = recordsDTO.getUnit_dictText();
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvNum.setText(list.get(position).getSeq());
            viewHolder.tvCarId.setText(list.get(position).getCarNo());
            viewHolder.tvGoods.setText(list.get(position).getGoodsName());

            viewHolder.tvMaoWeight.setText(list.get(position).getGrossWeight() + unitDictText);
            viewHolder.tvJingWeight.setText(list.get(position).getNetWeight() + unitDictText);
            viewHolder.tvSend.setText(list.get(position).getDeliveryName());
            viewHolder.tvReceive.setText(list.get(position).getConsigneeName());
            viewHolder.tvPiWeight.setText(list.get(position).getTare() + unitDictText);
            viewHolder.tvCreate.setText(recordsDTO.getCreateTime());
            viewHolder.tvUpdate.setText(recordsDTO.getUpdateTime());
            // The price is kept as a string. A present price is shown followed by 元, and an absent
            // one clears the view.
            if (recordsDTO.getPrice() != null) {
                viewHolder.tvDanjia.setText(recordsDTO.getPrice() + "元");
            } else {
                viewHolder.tvDanjia.setText("");
            }


            // A total needs both a price and a net weight above zero. For example, price "2.5"
            // with net weight 400 gives 1000.0元, because the double is concatenated with its
            // decimal part.
            if (recordsDTO.getPrice() != null && recordsDTO.getNetWeight() > 0) {
                // A price that Double.parseDouble cannot read throws here, and tvTotal is then
                // emptied, so a recycled row does not keep an earlier total.
                try {
                    double total = Double.parseDouble(recordsDTO.getPrice()) * recordsDTO.getNetWeight();
                    viewHolder.tvTotal.setText(total+"元");
                }catch (Exception e){
                    viewHolder.tvTotal.setText("");
                }

            } else {
                viewHolder.tvTotal.setText("");
            }

        }
    }

    /**
     * Package-visible fields so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_car_id)
        TextView tvCarId;
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.tv_mao_weight)
        TextView tvMaoWeight;
        @BindView(R.id.tv_pi_weight)
        TextView tvPiWeight;
        @BindView(R.id.tv_jing_weight)
        TextView tvJingWeight;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tvCreate)
        TextView tvCreate;
        @BindView(R.id.tvUpdate)
        TextView tvUpdate;
        @BindView(R.id.tvDanjia)
        TextView tvDanjia;
        @BindView(R.id.tvTotal)
        TextView tvTotal;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all twelve fields, or throws if any view is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
