/*
 * Wires the statistics entries of fragment_rank to their screens. Clicks are attached in
 * onViewCreated rather than in init, all through one shared listener, and onEntryClick maps the
 * view id to an activity. The report and total screens each share one activity and differ only by
 * an int extra.
 */
package com.dorralor.weighvision.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.ui.mine.RechargeActivity;
import com.dorralor.weighvision.ui.rank.CarTotalActivity;
import com.dorralor.weighvision.ui.rank.ListActivity;
import com.dorralor.weighvision.ui.rank.OtherTotalActivity;

/**
 * 统计 页面: entry points of the statistics screens (trip totals, daily / monthly / yearly
 * reports, goods / sender / receiver totals) and of recharge.
 */
public class RankFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves all entries and only forwards to onEntryClick.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntryClick(v);
            }
        };
        // Eight entries; adding one needs an id here and a case in onEntryClick.
        int[] ids = {R.id.tv_car_total, R.id.tv_day, R.id.tv_month, R.id.tv_year,
                R.id.tv_goods_total, R.id.tv_send_total, R.id.tv_receive_total, R.id.tv_recharge_total};
        for (int id : ids) {
            View entry = view.findViewById(id);
            // An id missing from the layout is skipped rather than crashing.
            if (entry != null) {
                entry.setOnClickListener(listener);
            }
        }
    }

    private void onEntryClick(View v) {
        // Switching on R.id values needs them to be compile-time constants, as they are in an app
        // module.
        switch (v.getId()) {
            case R.id.tv_car_total://车次统计
                startActivity(CarTotalActivity.class);
                break;
            case R.id.tv_day://日报表
                // Sends "date" as 0 for day, 1 for month and 2 for year; ListActivity must read
                // the same key and values.
                startActivity(new Intent(getActivity(), ListActivity.class).putExtra("date", 0));
                break;
            case R.id.tv_month://月报表
                startActivity(new Intent(getActivity(), ListActivity.class).putExtra("date", 1));
                break;
            case R.id.tv_year://年报表
                startActivity(new Intent(getActivity(), ListActivity.class).putExtra("date", 2));
                break;
            case R.id.tv_goods_total://货物统计
                // Same pattern with "total": 1 for goods, 2 for senders and 3 for receivers, all
                // sent to OtherTotalActivity.
                startActivity(new Intent(getActivity(), OtherTotalActivity.class).putExtra("total", 1));
                break;
            case R.id.tv_send_total://发货统计
                startActivity(new Intent(getActivity(), OtherTotalActivity.class).putExtra("total", 2));
                break;
            case R.id.tv_receive_total://收货统计
                startActivity(new Intent(getActivity(), OtherTotalActivity.class).putExtra("total", 3));
                break;
            case R.id.tv_recharge_total://充值
                startActivity(RechargeActivity.class);
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }
}
