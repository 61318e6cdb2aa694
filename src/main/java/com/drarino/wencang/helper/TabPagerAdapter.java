/*
 * Pager adapter whose pages are TabItem objects: each page view is created through its item, which
 * is told when the view is attached, detached and destroyed. loadedFlags runs parallel to tabs and
 * marks which positions currently have a view. setupWithPager links a TabLayout, sets icons and
 * installs a PagerTabListener, so it must follow the addTab calls and come before any other
 * updateTabIcon call, which reads tabLayout.
 */
package com.drarino.wencang.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarino.picker.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerAdapter extends PagerAdapter {

    public final Context context;

    public final LayoutInflater inflater;

    protected TabLayout tabLayout;

    /**
     * One flag per tab, kept at the same index as tabs by addTab.
     */
    final List<Boolean> loadedFlags = new ArrayList<>();

    /**
     * Receives reselect notices through PagerTabListener; may stay null.
     */
    public TabSelectionListener listener;

    public final List<TabItem> tabs = new ArrayList<>();

    public TabPagerAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * get the tab icon
     * */
    public Drawable getTabIcon(int position, boolean selected) {
        // The selected flag is not used here; an override can use it to pick a different icon.
        return tabs.get(position).getIcon(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabItem item = tabs.get(position);
        View view = item.createView(inflater, container);
        container.addView(view);
        item.onViewAttached(view);
        // Uses set, not add, so the flag list must already hold an entry at this position, which
        // addTab provides.
        loadedFlags.set(position, true);
        return view;
    }

    public final void addTab(int index, TabItem tabItem) {
        tabs.add(index, tabItem);
        // Inserting at the same index keeps the flags aligned with tabs, even for a tab added in
        // the middle.
        loadedFlags.add(index, false);
    }

    public final void setupWithPager(final TabLayout tabLayout, ViewPager viewPager) {
        viewPager.setPageMargin(tabLayout.getResources().getDimensionPixelSize(
                R.dimen.page_divider_size));
        viewPager.setPageMarginDrawable(R.drawable.page_divider);

        this.tabLayout = tabLayout;

        // setupWithViewPager builds the tabs from this adapter, so icons can only be set after it.
        this.tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < getCount(); i++) {
            updateTabIcon(i, false);
        }
        PagerTabListener tabListener = new PagerTabListener(this, viewPager,
                getOnPageChangeListener());
        // PagerTabListener still switches pages through its base class and adds the item and page
        // callbacks.
        this.tabLayout.setOnTabSelectedListener(tabListener);

        // Calls onTabSelected by hand for the current page, so its item and page listener hear of
        // the starting selection.
        tabListener.onTabSelected(this.tabLayout.getTabAt(viewPager.getCurrentItem()));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        TabItem item = tabs.get(position);
        item.onViewDetached(view);
        container.removeView(view);
        item.onDestroy();
        // Reverses instantiateItem: detach before removal, destroy after it, then clear the flag.
        loadedFlags.set(position, false);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Page objects are the views themselves, since instantiateItem returns the view.
        return object == view;
    }

    /**
     * override this method to receive callback while pager changed
     */
    protected PageChangeListener getOnPageChangeListener() {
        return null;
    }

    /**
     * get the tab item with given index
     * @param index the index
     * @return the TabItem
     */
    public final TabItem getTab(int index) {
        return tabs.get(index);
    }

    /**
     * Only notifies the item; it neither changes the pager page nor calls the page listener.
     */
    public void selectTab(int index) {
        TabItem item = tabs.get(index);
        item.onSelected();
    }

    public final void updateTabIcon(int index, boolean selection) {
        Drawable drawable = getTabIcon(index, selection);
        // A null icon leaves the tab unchanged; tabLayout must already be set, so call this only
        // after setupWithPager.
        if (drawable != null) {
            final TabLayout.Tab tab = tabLayout.getTabAt(index);
            tab.setIcon(drawable);
        }
    }
}
