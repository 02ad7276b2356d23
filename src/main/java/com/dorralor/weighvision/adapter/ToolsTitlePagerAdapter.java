package com.dorralor.weighvision.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages behind a tab indicator; the tab titles are drawn by the indicator (TabUtils), so this
 * adapter only hands out the fragments in list order.
 */
public class ToolsTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public ToolsTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Keeps setUserVisibleHint, which BaseFragment needs for first-visible loading.
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
