/*
 * Reads and writes string and boolean settings in the default SharedPreferences. A put posts a
 * SettingChangedEvent on the default EventBus when it changes the stored value. Missing keys fall
 * back to the defaults bundle and then to "" or false.
 */
package com.drarino.wencang.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

public final class SettingsStore {
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, so the
     * registration lasts as long as this store does.
     */
    final SharedPreferences.OnSharedPreferenceChangeListener listener = new PrefsChangeListener(this);
    private final Bundle defaults;
    private final SharedPreferences prefs;

    SettingsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
        this.defaults = new Bundle();
    }

    public final String getString(String key) {
        String defValue = this.defaults.getString(key);
        if (defValue == null) {
            defValue = "";
        }
        return this.prefs.getString(key, defValue);
    }

    public final void putString(String key, String value) {
        // The old value goes through the same fallbacks, so writing "" to an absent key counts as
        // no change and posts nothing.
        String oldValue = getString(key);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.apply();
        // Only a real change passes a SettingChangedEvent to the default EventBus. TextUtils.equals treats
        // two nulls as equal.
        if (!TextUtils.equals(value, oldValue)) {
            EventBus.getDefault().post(new SettingChangedEvent(key));
        }
    }

    public final void putBoolean(String key, boolean value) {
        boolean oldValue = getBoolean(key);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
        // For example, writing false to an absent key posts nothing, while writing true posts
        // once.
        if (value != oldValue) {
            EventBus.getDefault().post(new SettingChangedEvent(key));
        }
    }

    public final boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, this.defaults.getBoolean(key, false));
    }
}
