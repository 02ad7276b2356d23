/*
 * Binds points-log records to rows. The base adapter holds the list, getViewHolder inflates the
 * log row, and onBindViewHolder copies the remark and creation time as given and sends the amount
 * through formatAmount. Null text fields become empty strings, so a recycled row never shows the
 * previous record's text.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.ScoreListBean;

/**
 * Rows of the points log: what the change was for, when it happened and how many points it moved.
 */
public class ServiceScoreAdapter extends BaseRecycleViewAdapter<ScoreListBean.RecordsDTO> {

    public ServiceScoreAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_service_score, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-list placeholder row has its own holder and nothing to bind.
        if (!(holder instanceof ViewHolder) || position >= list.size()) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        ScoreListBean.RecordsDTO item = list.get(position);
        viewHolder.tvDetail.setText(item.getRemark() == null ? "" : item.getRemark());
        viewHolder.tvTime.setText(item.getCreateTime() == null ? "" : item.getCreateTime());
        viewHolder.tvMoney.setText(formatAmount(item.getAmount()));
    }

    /**
     * Gains get a leading "+", spending keeps the server's "-".
     */
    private String formatAmount(String amount) {
        // A null or empty amount yields empty text rather than a lone "+".
        if (amount == null || amount.length() == 0) {
            return "";
        }
        // An amount that already carries a sign is returned unchanged, so "-5" stays "-5" and "+5"
        // does not become "++5". Any other text gets a plus: "5" becomes "+5", and "0" becomes
        // "+0".
        if (amount.startsWith("-") || amount.startsWith("+")) {
            return amount;
        }
        return "+" + amount;
    }

    /**
     * Looks the three text views up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
