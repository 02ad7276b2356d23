package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.bean.ReceiveBean;
import com.zhy.http.okhttp.utils.TextUtils;

/**
 * Rows of the base-data lists (consignees, senders, goods, grades, plates). A row shows the name,
 * or the plate number for plate records; tapping it reports the position to the listener.
 */
public class ReceiveAdapter extends BaseRecycleViewAdapter<ReceiveBean.RecordsDTO> {

    private MyClickListener myClickListener;

    public ReceiveAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_receive, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-list placeholder row has its own holder and nothing to bind.
        if (!(holder instanceof ViewHolder) || position >= list.size()) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        ReceiveBean.RecordsDTO item = list.get(position);
        // Plate records carry carNo and no name.
        viewHolder.tvName.setText(TextUtils.isEmpty(item.getName()) ? item.getCarNo() : item.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    // The position is read at click time, so rows removed earlier do not shift it.
                    int pos = viewHolder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < list.size()) {
                        myClickListener.onClickListener(pos);
                    }
                }
            }
        });
    }

    public void setOnMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Row tap callback with the row's position in getList().
     */
    public interface MyClickListener {
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
