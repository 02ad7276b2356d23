/*
 * Reads the tab type from its arguments and, once first visible, fills a request map for the
 * current mode. In mode 0 that map gets a page size of 50, page 1 and the tab filter; in mode 1
 * mapD gets the type as a string. It binds no adapter and sets no refresh listener.
 */
package com.dorralor.weighvision.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.CarAdapter;
import com.dorralor.weighvision.adapter.CarDriverAdapter;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.bean.HomeBeanDriver;
import com.dorralor.weighvision.presenter.MainP;
import com.dorralor.weighvision.ui.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFragment4 extends BaseFragment<MainP> {
    private HomeBean.RecordsDTO recordLast;
    private List<HomeBean.RecordsDTO> mList = new ArrayList<>();
    private List<HomeBeanDriver.RowsDTO> mListD = new ArrayList<>();
    private static final String DATA = "data";
    private int type;
    private int page = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    private CarAdapter adapter;
    private CarDriverAdapter adapterD;
    /**
     * Captured at construction, so the mode is fixed for this instance.
     */
    private int typeUser = LoginActivity.type;
    private HomeBeanDriver homeBeanDriver;

    /**
     * Type travels in the arguments Bundle so it survives recreation of the fragment; init reads
     * it back.
     */
    public static CarFragment4 newInstance(int type) {
        CarFragment4 fragment = new CarFragment4();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        presenter = new MainP(this, getActivity());
        if (getArguments() != null) {
            type = getArguments().getInt(DATA);
        }
        logmE("数据 init " + type);
    }

    @Override
    protected void onFragmentFirstVisible() { //视图绑定后加载数据
        super.onFragmentFirstVisible();
        logmE("可见性 " + type);
        if (typeUser == 0) { //货主端
            map = new HashMap<>();
            // Page size 50 here, against 6 in CarFragment. page stays 1 because nothing in this
            // class changes it.
            map.put("pageSize", 50);
            map.put("pageNo", page);
            // Tab 1 adds a type filter, tabs 2 and 3 add status 0 and 1, and other values leave
            // the map unfiltered.
            switch (type) {
                default:
                    break;
                case 1: //全部
                    map.put("type", type);
                    break;
                case 2://已完成
                    map.put("status", 0);
                    break;
                case 3: //有异常
                    map.put("status", 1);
                    break;
            }

        } else if (typeUser == 1) { //司机端
            mapD = new HashMap<>();
            mapD.put("type", "" + type);

        }
    }


    private Map<String, Object> map;
    private Map<String, Object> mapD;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only recordLast is reset; page and both maps keep their values.
        recordLast = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_car;
    }
}
