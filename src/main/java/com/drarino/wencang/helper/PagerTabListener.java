package com.drarino.wencang.helper;

import android.support.design.widget.bf;
import android.support.design.widget.bi;
import android.support.v4.view.ViewPager;

/**
 * Forwards tab selection events to the adapter's TabItem at the index read from tab.d, and then to
 * the optional PageChangeListener.
 */
final class PagerTabListener extends bi {

    final TabPagerAdapter tabAdapter;

    private PageChangeListener pageListener;

    public PagerTabListener(TabPagerAdapter adapter, ViewPager viewPager,
            PageChangeListener listener) {
        super(viewPager);
        this.tabAdapter = adapter;
        this.pageListener = listener;
    }

    @Override
    public final void a(bf tab) {
        super.a(tab);
        int position = tab.d;
        TabItem item = tabAdapter.getTab(position);
        item.onSelected();
        // Null unless the adapter overrides getOnPageChangeListener.
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public final void b(bf tab) {
        super.b(tab);
        int position = tab.d;
        TabItem item = tabAdapter.getTab(position);
        item.onUnselected();
        if (pageListener != null) {
            pageListener.onPageDeselected(position);
        }
    }

    @Override
    public final void c(bf tab) {
        super.c(tab);
        int position = tab.d;
        // A reselect does not repeat onPageSelected. It calls onReselected, then onTabUnselected
        // on the adapter's listener.
        tabAdapter.getTab(position).onReselected();
        // notify tabAdapter reselected
        if (tabAdapter.listener != null) {
            tabAdapter.listener.onTabUnselected();
        }
    }
}
