/*
 * Shows weighing records as cards in a list. For each record, onBindViewHolder fills text fields
 * with placeholders for missing values and computes the amount from price and net weight. It loads
 * images into four fixed image views and into a nested four-column grid, and it switches buttons
 * and click targets by record status. Checkbox toggles and tvBuda clicks go out through one
 * MyClickListener, while row and picture clicks start activities directly. The empty-list
 * placeholder row is handled by the base class.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.ui.mine.GuobangActivity;
import com.dorralor.weighvision.ui.my.PictureActivity;
import com.dorralor.weighvision.ui.my.PictureAdapter;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.widget.RoundImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class CarAdapter extends BaseRecycleViewAdapter<HomeBean.RecordsDTO> {
    /**
     * Single receiver for checkbox and tvBuda events; it may stay null, since every use checks it
     * first.
     */
    private MyClickListener listener;

    public CarAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Every view type that reaches here gets the adapter_car layout; the base class handles only
     * the placeholder type.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_car, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // When the list is empty the only row is the base placeholder, whose holder is not a
        // ViewHolder, so this guard skips both the cast and the list lookup.
        if (list.size() > 0) {
            HomeBean.RecordsDTO item = list.get(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtils.setUrl(activity, viewHolder.riv1, list.get(position).getPic1());
            GlideUtils.setUrl(activity, viewHolder.riv2, list.get(position).getPic2());
            GlideUtils.setUrl(activity, viewHolder.riv3, list.get(position).getPic3());
            GlideUtils.setUrl(activity, viewHolder.riv4, list.get(position).getPic4());
            // The unit text is appended after the gross, tare and net weights below.
            String unit = list.get(position).getUnit_dictText();
            // 创建时间是必须要显示的
            viewHolder.tvCreateTime.setText("创建时间:" + list.get(position).getCreateTime());

            // 开始时间可能为空 所以需要判断
            if (item.getStartDate() != null && !"".equals(item.getStartDate())) {
                viewHolder.tvStartTime.setVisibility(View.VISIBLE);
                viewHolder.tvStartTime.setText("开始时间:" + list.get(position).getStartDate().toString());
            } else {
                viewHolder.tvStartTime.setVisibility(View.GONE);
            }
            // 更新时间也可能为空 所以也需要判断
            if (item.getUpdateTime() != null && !"".equals(item.getUpdateTime())) {
                viewHolder.tvUpdateTime.setVisibility(View.VISIBLE);
                viewHolder.tvUpdateTime.setText("更新时间:" + list.get(position).getUpdateTime());
            } else {
                viewHolder.tvUpdateTime.setVisibility(View.GONE);
            }
            // 结束时间同样可能为空 所以需要判断
            if (list.get(position).getEndDate() != null && !"".equals(item.getEndDate())) {
                viewHolder.tvEndTime.setVisibility(View.VISIBLE);
                viewHolder.tvEndTime.setText("结束时间:" + list.get(position).getEndDate());
            } else {
                viewHolder.tvEndTime.setVisibility(View.GONE);
            }
            // 几个图片的显示
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(item.getPic1());
            arrayList.add(item.getPic2());
            arrayList.add(item.getPic3());
            arrayList.add(item.getPic4());
            arrayList.add(item.getPic5());
            arrayList.add(item.getPic6());
            arrayList.add(item.getPic7());
            arrayList.add(item.getPic8());

            // A fresh four-column layout manager and a fresh PictureAdapter are made on every
            // bind.
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            PictureAdapter recyclerViewAdapter = new PictureAdapter(activity);
            viewHolder.recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.setList(arrayList);
            recyclerViewAdapter.setOnMyClickListener(new PictureAdapter.MyClickListener() {
                @Override
                public void onClickListener(int pos) {
                    Log.e("点击了", pos + "");
                    // pos is the grid position, so the opened picture is the entry at that index
                    // of the list just given.
                    activity.startActivity(new Intent(activity, PictureActivity.class).putExtra("url", recyclerViewAdapter.getList().get(pos)));
                }
            });
            // A missing name, price, sequence, goods number or grade shows as a bare label rather
            // than the word null.
            viewHolder.goodsName.setText("货名:" + (item.getGoodsName() == null ? "" : item.getGoodsName()));
            viewHolder.tvPrice.setText("单价:" + (item.getPrice() == null ? "" : "" + item.getPrice() + "元"));
            // tvCarId shows the bare car number, and tvCarId2 shows it with a label.
            viewHolder.tvCarId.setText(list.get(position).getCarNo());
            viewHolder.tvCarId2.setText("车号: " + (item.getCarNo() == null ? "" : item.getCarNo()));
            // llLine2, tvReceive, tvMaoWeight and tvPiWeight are set visible on every bind,
            // because holders are reused.
            viewHolder.llLine2.setVisibility(View.VISIBLE);
            viewHolder.tvReceive.setVisibility(View.VISIBLE);
            viewHolder.tvWeight.setText("序号:" + (item.getSeq() == null ? "" : item.getSeq()));
            viewHolder.tvSend.setText("货号:" + (item.getGoodsNo() == null ? "" : item.getGoodsNo()));
            viewHolder.tvMaoWeight.setVisibility(View.VISIBLE);
            viewHolder.tvMaoWeight.setText("等级:" + (item.getGradeName() != null ? item.getGradeName() : ""));
            viewHolder.tvPiWeight.setVisibility(View.VISIBLE);
            viewHolder.tvPiWeight.setText("毛重:" + item.getGrossWeight() + unit);
            viewHolder.tvReceive.setText("皮重:" + item.getTare() + unit);
            viewHolder.tvJingWeight.setText("净重:" + item.getNetWeight() + unit);
            // 金额计算
            if (item.getPrice() != null  && item.getNetWeight() > 0) { // 前端对数据进行校验
                try {
                    BigDecimal price = new BigDecimal(item.getPrice());
                    BigDecimal netWeight = BigDecimal.valueOf(item.getNetWeight());
                    BigDecimal total = price.multiply(netWeight).setScale(2, RoundingMode.HALF_UP); // 四舍五入保留2位
                    // 日志输出
                    Log.d("MoneyCalculation", "单价: " + price);
                    Log.d("MoneyCalculation", "净重: " + netWeight);
                    Log.d("MoneyCalculation", "总金额: " + total);
                    viewHolder.tvTotalPrice.setText("金额:" + total + "元");
                } catch (NumberFormatException e) {
                    Log.e("MoneyError", "数值转换错误", e);
                    viewHolder.tvTotalPrice.setText("金额: 计算错误");
                } catch (Exception e) {
                    Log.e("MoneyError", "计算异常", e);
                }
            } else {
                viewHolder.tvTotalPrice.setText("金额:");
            }

            // Status 1 hides the checkbox and shows tvBuda, whose click reports the bound position
            // to the listener. A row click opens GuobangActivity with the record id, and any
            // exception from that start is ignored.
            if (list.get(position).getStatus() == 1) { //状态为1时隐藏 checkbox 并显示补单
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.tvCarId.setText(list.get(position).getCarNo());
                viewHolder.llLine2.setVisibility(View.VISIBLE);
                viewHolder.tvUncomplete.setVisibility(View.GONE);
                viewHolder.tvBuda.setVisibility(View.VISIBLE);
                viewHolder.tvBuda.setOnClickListener(new View.OnClickListener() { // 补单通过自定义回调交给外部处理
                    @Override
                    public void onClick(View view) {
                        Log.e("CarAdapter", "---补单: " + position);
                        if (listener != null) {
                            listener.onClickListener(position);
                        }
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.startActivity(new Intent(activity.getBaseContext(), GuobangActivity.class).putExtra("id", list.get(position).getId()));
                        } catch (Exception e) {
                        }

                    }
                });
            } else if (list.get(position).getStatus() == 0) {
                // Status 0 shows the checkbox and tvUncomplete and hides tvBuda. Other status
                // values change none of these views or the row click handler, so they keep what
                // the recycled holder last showed.
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.tvUncomplete.setVisibility(View.VISIBLE);
                viewHolder.tvBuda.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A refresh may have emptied the list while this row still shows.
                        if (position < list.size())
                            activity.startActivity(new Intent(activity.getBaseContext(), GuobangActivity.class).putExtra("id", list.get(position).getId()));
                    }
                });
            }
            // The old row's listener is removed before setChecked, so a recycled row does not
            // report a change under the old position.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from the record, but the adapter never writes a toggle back
            // into it; the updateCheck receiver must, or the next bind restores the old state.
            viewHolder.checkBox.setChecked(item.isChecked());
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        // position is the one captured at bind time, not the holder's current
                        // adapter position.
                        listener.updateCheck(position, isChecked);
                    }
                }
            });
        }
    }


    /**
     * Adds url only when it is not empty.
     */
    private void addIfNotEmpty(ArrayList<String> list, String url) {
        if (!TextUtils.isEmpty(url) && url != null) {
            list.add(url);
        }
    }

    /**
     * Callbacks to the hosting screen, each given the row position captured when the row was
     * bound: updateCheck for checkbox toggles and onClickListener for tvBuda clicks.
     */
    public interface MyClickListener {
        void updateCheck(int position, Boolean isChecked);

        void onClickListener(int position);
    }

    public void setOnMyClickListener(MyClickListener liste) {
        // Replaces any earlier listener; rows already bound use the new one, since their handlers
        // read this field when they fire.
        this.listener = liste;
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching generated binding class, so each
     * annotated id must exist in the adapter_car layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_car_id)
        TextView tvCarId;
        @BindView(R.id.tv_good_name)
        TextView goodsName;
        @BindView(R.id.tv_car_id_2)
        TextView tvCarId2;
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
        @BindView(R.id.riv_1)
        RoundImageView riv1;
        @BindView(R.id.riv_2)
        RoundImageView riv2;
        @BindView(R.id.riv_3)
        RoundImageView riv3;
        @BindView(R.id.riv_4)
        RoundImageView riv4;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_start_date)
        TextView tvStartTime;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_end_date)
        TextView tvEndTime;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;
        @BindView(R.id.recycleView)
        RecyclerView recyclerView;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
