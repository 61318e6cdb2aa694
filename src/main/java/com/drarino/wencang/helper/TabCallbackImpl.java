/*
 * Page-change listener for TabPageFactory. On selection it selects the tab and, for a list tab,
 * installs a scroll listener bound to that position; on deselection it clears that listener. Tabs
 * that are not list tabs are only selected.
 */
package com.drarino.wencang.helper;

import com.drarino.wencang.helper.view.ScrollStateListener;

final class TabCallbackImpl implements PageChangeListener {
    final TabPageFactory host;

    TabCallbackImpl(TabPageFactory tabPageFactory) {
        this.host = tabPageFactory;
    }

    private void bindTabListener(int position, ScrollStateListener listener) {
        TabItem tabItem = this.host.getTab(position);
        if (tabItem instanceof ListTabContent) {
            ListTabContent listTab = (ListTabContent) tabItem;
            // The listener is stored even before the tab's view exists, so createView attaches it
            // later.
            listTab.listener = listener;
            if (listTab.recyclerView != null) {
                listTab.recyclerView.setListener(listTab.listener);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        this.host.selectTab(position);
        bindTabListener(position, new TabSelectionAdapter(this, position));
    }

    @Override
    public final void onPageDeselected(int position) {
        bindTabListener(position, null);
    }
}
