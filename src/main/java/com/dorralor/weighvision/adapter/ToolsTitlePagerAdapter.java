package com.dorralor.weighvision.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages behind a tab indicator; the tab titles are drawn by the indicator (TabUtils), so this
 * adapter only hands out the fragments in list order, as FragmentAdapter does.
 */
public class ToolsTitlePagerAdapter extends FragmentAdapter {

    public ToolsTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
