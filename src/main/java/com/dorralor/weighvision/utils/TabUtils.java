package com.dorralor.weighvision.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Builds the big tab bars of the home screens on a MagicIndicator: titles spread over the width,
 * the selected one in blue with a short blue line under it.
 */
public class TabUtils {

    private static final int COLOR_SELECTED = 0xFF0085FF;
    private static final int COLOR_NORMAL = 0xFFA5A7B1;

    /**
     * Tab clicks of a bar that has no ViewPager. The bar does not move by itself: the listener
     * decides which tab to show and calls helper.handlePageSelected(index).
     */
    public interface OnTabClickListener {
        void onTabClick(int position, FragmentContainerHelper helper);
    }

    /** Tabs bound to a ViewPager: a click shows that page, and the bar follows the pager. */
    public static void setBigTabData(Context context, MagicIndicator magicIndicator, final ViewPager viewPager,
                                     final List<String> titles) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new BigTabAdapter(titles) {
            @Override
            void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /** Tabs without a ViewPager: each click goes to the listener with the bar's helper. */
    public static void setBigTabDataMy(Context context, MagicIndicator magicIndicator, final List<String> titles,
                                       final OnTabClickListener listener) {
        final FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new BigTabAdapter(titles) {
            @Override
            void onTabClick(int index) {
                if (listener != null) {
                    listener.onTabClick(index, helper);
                }
            }
        });
        magicIndicator.setNavigator(navigator);
    }

    private abstract static class BigTabAdapter extends CommonNavigatorAdapter {
        private final List<String> titles;

        BigTabAdapter(List<String> titles) {
            this.titles = titles;
        }

        abstract void onTabClick(int index);

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(titles.get(index));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setNormalColor(COLOR_NORMAL);
            titleView.setSelectedColor(COLOR_SELECTED);
            titleView.setOnClickListener(v -> onTabClick(index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(3 * density);
            indicator.setLineWidth(20 * density);
            indicator.setRoundRadius(1.5f * density);
            indicator.setColors(COLOR_SELECTED);
            return indicator;
        }
    }
}
