// Replacement for MagicIndicator (com.github.hackware1993:MagicIndicator), which is not available
// to this build. Holds only what the project (utils/TabUtils) calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * A tab bar shown inside a MagicIndicator (a View); it follows the page events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
