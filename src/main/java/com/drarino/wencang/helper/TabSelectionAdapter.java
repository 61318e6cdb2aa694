/*
 * Scroll-state listener bound to one tab position, forwarding pull and refreshing changes to the
 * host pager adapter.
 */
package com.drarino.wencang.helper;

import com.drarino.wencang.helper.view.ScrollStateListener;

final class TabSelectionAdapter implements ScrollStateListener {
    final TabCallbackImpl owner;
    final int position;

    TabSelectionAdapter(TabCallbackImpl tabCallbackImpl, int position) {
        this.owner = tabCallbackImpl;
        this.position = position;
    }

    @Override
    public final void onPullChanged(boolean pulling) {
        // Only the selected tab's pull affects the host, and the host listener's setRefreshing
        // receives the negation of pulling.
        if (this.position == this.owner.host.tabLayout.getSelectedTabPosition()) {
            TabPagerAdapter tabPagerAdapter = this.owner.host;
            boolean refreshEnabled = !pulling;
            if (tabPagerAdapter.listener != null) {
                tabPagerAdapter.listener.setRefreshing(refreshEnabled);
            }
        }
    }

    @Override
    public final void onRefreshingChanged(boolean refreshing) {
        // The refreshing state is passed directly as the enabled flag.
        this.owner.host.setTabEnabled(this.position, refreshing);
    }
}
