/*
 * Debounced click handler that passes the clicked view to PersonalPageProvider.onSettings, after
 * the base class has filtered out rapid repeat clicks.
 */
package com.drarino.wencang.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingsClickListener extends DebouncingOnClickListener {
    final PersonalPageProvider$$ViewBinder viewBinder;
    final PersonalPageProvider provider;

    SettingsClickListener(PersonalPageProvider$$ViewBinder viewBinder, PersonalPageProvider provider) {
        this.viewBinder = viewBinder;
        this.provider = provider;
    }

    @Override public void doClick(View view) {
        provider.onSettings(view);
    }
}
