/*
 * Connects tab selection to the pager and the tab items: each callback first lets the TabLayout
 * base class switch the ViewPager, then notifies the TabItem at the tab's position and, if set,
 * the page listener or the adapter's selection listener.
 */
package com.drarino.wencang.helper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

final class PagerTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final TabPagerAdapter tabAdapter;

    /**
     * May be null; TabPagerAdapter passes whatever its getOnPageChangeListener returns.
     */
    private PageChangeListener pageListener;

    public PagerTabListener(TabPagerAdapter adapter, ViewPager viewPager,
            PageChangeListener listener) {
        super(viewPager);
        this.tabAdapter = adapter;
        this.pageListener = listener;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The base call switches the ViewPager page before the item hears of the selection.
        super.onTabSelected(tab);
        int position = tab.getPosition();
        // getTab reads the adapter's list, so a position outside it throws
        // IndexOutOfBoundsException.
        TabItem item = tabAdapter.getTab(position);
        item.onSelected();
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Deselection notifies the item first, then the page listener with the position being
        // left.
        super.onTabUnselected(tab);
        int position = tab.getPosition();
        TabItem item = tabAdapter.getTab(position);
        item.onUnselected();
        if (pageListener != null) {
            pageListener.onPageDeselected(position);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        int position = tab.getPosition();
        // A reselect does not repeat onPageSelected. It calls onReselected, then onTabReselected
        // on the adapter's listener.
        tabAdapter.getTab(position).onReselected();
        // notify tabAdapter reselected
        if (tabAdapter.listener != null) {
            tabAdapter.listener.onTabReselected();
        }
    }
}
