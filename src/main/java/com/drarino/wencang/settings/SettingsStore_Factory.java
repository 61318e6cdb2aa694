package com.drarino.wencang.settings;

import android.content.Context;

/**
 * Builds SettingsStore instances from a Context provider.
 */
public final class SettingsStore_Factory implements a.a.b_2 {
    private final c.a.a_2<Context> contextProvider;

    private SettingsStore_Factory(c.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<SettingsStore> create(c.a.a_2<Context> contextProvider) {
        return new SettingsStore_Factory(contextProvider);
    }

    @Override
    public final Object a() {
        return new SettingsStore(this.contextProvider.a());
    }
}
