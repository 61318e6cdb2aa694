/*
 * Sends a click on the settings back view to SettingsActivity.onBack; the debouncing base class
 * drops repeat clicks that arrive before it re-enables itself.
 */
package com.drarino.wencang.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    BackClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onBack();
    }
}
