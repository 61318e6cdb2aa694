/*
 * Debounced click handler that passes the clicked view to PersonalPageProvider.onLevelInfo, after
 * the base class has filtered out rapid repeat clicks.
 */
package com.drarino.wencang.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LevelInfoClickListener extends DebouncingOnClickListener {
    final PersonalPageProvider$$ViewBinder viewBinder;
    final PersonalPageProvider provider;

    LevelInfoClickListener(PersonalPageProvider$$ViewBinder viewBinder, PersonalPageProvider provider) {
        this.viewBinder = viewBinder;
        this.provider = provider;
    }

    @Override public void doClick(View view) {
        provider.onLevelInfo(view);
    }
}
