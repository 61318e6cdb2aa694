/*
 * Debounced click handler that passes the clicked view to GroupPageProvider.onDiscover, after the
 * base class has filtered out rapid repeat clicks.
 */
package com.drarino.wencang.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverClickListener extends DebouncingOnClickListener {
    final GroupPageProvider$$ViewBinder viewBinder;
    final GroupPageProvider provider;

    DiscoverClickListener(GroupPageProvider$$ViewBinder viewBinder, GroupPageProvider provider) {
        this.viewBinder = viewBinder;
        this.provider = provider;
    }

    @Override public void doClick(View view) {
        provider.onDiscover(view);
    }
}
