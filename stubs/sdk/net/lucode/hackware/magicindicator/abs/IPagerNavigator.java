// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (MagicIndicator
// is not served by the registries here): the view inside a MagicIndicator that follows the pager.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
