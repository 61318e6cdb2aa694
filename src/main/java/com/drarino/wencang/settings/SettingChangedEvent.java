/*
 * Names the preference key whose value changed; SettingsStore and PrefsChangeListener post it.
 */
package com.drarino.wencang.settings;

public final class SettingChangedEvent {
    public final String key;

    SettingChangedEvent(String key) {
        this.key = key;
    }
}
