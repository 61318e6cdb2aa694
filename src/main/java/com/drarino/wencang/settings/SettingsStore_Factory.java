/*
 * Dagger factory that builds a SettingsStore from the Context provider. Each get() makes a new
 * store, and each store registers its own preference listener.
 */
package com.drarino.wencang.settings;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsStore_Factory implements Factory<SettingsStore> {
    private final Provider<Context> contextProvider;

    private SettingsStore_Factory(Provider<Context> contextProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<SettingsStore> create(Provider<Context> contextProvider) {
        return new SettingsStore_Factory(contextProvider);
    }

    @Override
    public final SettingsStore get() {
        return new SettingsStore(this.contextProvider.get());
    }
}
