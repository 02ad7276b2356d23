/*
 * Shows a list of image URL strings in rows inflated from round_img. Each row loads its URL with
 * Glide and shows a caption picked from the saved picture names by position. Taps are reported
 * through an optional MyClickListener. list and activity come from BaseRecycleViewAdapter. The
 * ViewHolder fields are bound by Butter Knife, but binding looks the views up again with
 * findViewById.
 */
package com.dorralor.weighvision.ui.my;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.BaseRecycleViewAdapter;
import com.dorralor.weighvision.ui.mine.PicNameActivity;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.widget.RoundImageView;

/**
 * Grid of image URLs, each captioned by the picture name saved for its position's slot
 * (PicNameActivity).
 */
public class PictureAdapter extends BaseRecycleViewAdapter<String> {


    /**
     * May stay null; taps are then ignored.
     */
    private MyClickListener listener;

    public void setOnMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public PictureAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Receives the adapter position the row had when it was last bound.
     */
    public interface MyClickListener {
        public void onClickListener(int position);

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.round_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // With an empty list nothing is bound; otherwise position must be within list's bounds.
        if (list.size()>0){
            String imgUrl = list.get(position);
            ImageView itemImg = holder.itemView.findViewById(R.id.itemImg);
            TextView textView = holder.itemView.findViewById(R.id.tvPicDes);
            // A blank URL clears the image, so a recycled row does not keep showing a previous one.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl!=null){
                Glide.with(activity).load(list.get(position)).into(itemImg);
            } else {
                Glide.with(activity).clear(itemImg);
            }
            String picName = "";
            // Positions 0–3 and 4–7 carry the four saved picture names in the same order; position 3
            // and anything from 7 on get the last name.
            switch (position){
                // Example: position 5 reads slot 1, and position 9 falls to default and reads slot
                // 3.
                case 0:
                case 4:
                    picName = PicNameActivity.getPicName(activity, 0);
                    break;
                case 1:
                case 5:
                    picName = PicNameActivity.getPicName(activity, 1);
                    break;
                case 2:
                case 6:
                    picName = PicNameActivity.getPicName(activity, 2);
                    break;
                case 3:
                default:
                    picName = PicNameActivity.getPicName(activity, 3);
                    break;
            }
            textView.setText(picName);
            // The listener captures position at bind time, so it reports that value until the row
            // is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickListener(position);
                    }
                }
            });
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.itemImg)
        RoundImageView itemImg;

        @BindView(R.id.tvPicDes)
        TextView tvPicDes;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills itemImg and tvPicDes through the generated
            // PictureAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
