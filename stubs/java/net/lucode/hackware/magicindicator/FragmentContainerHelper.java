// Replacement for MagicIndicator (com.github.hackware1993:MagicIndicator), which is not available
// to this build. Holds only what the project (utils/TabUtils) calls.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Drives a MagicIndicator without a ViewPager: the page the app shows is told to the indicator
 * here, which then selects that tab and moves its indicator there.
 */
public class FragmentContainerHelper {

    private final MagicIndicator mMagicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /** Selects the tab at selectedIndex, at once (no scroll animation). */
    public void handlePageSelected(int selectedIndex) {
        mMagicIndicator.onPageSelected(selectedIndex);
        mMagicIndicator.onPageScrolled(selectedIndex, 0.0f, 0);
        mMagicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
}
