package com.drarino.wencang.settings;

import android.content.SharedPreferences;

import b.a.b.c_2;

/**
 * Passes every SharedPreferences change, from any writer, to c_2.a().c as a SettingChangedEvent
 * for that key.
 */
final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final SettingsStore store;

    PrefsChangeListener(SettingsStore settingsStore) {
        this.store = settingsStore;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        (new Object[1])[0] = key;
        c_2.a().c(new SettingChangedEvent(key));
    }
}
