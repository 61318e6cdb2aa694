package com.drarino.wencang.settings;

import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

/**
 * Passes every SharedPreferences change, from any writer, to the default EventBus as a SettingChangedEvent
 * for that key.
 */
final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final SettingsStore store;

    PrefsChangeListener(SettingsStore settingsStore) {
        this.store = settingsStore;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        EventBus.getDefault().post(new SettingChangedEvent(key));
    }
}
