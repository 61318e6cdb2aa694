/*
 * Builds UserManager for dependency injection from two providers. create is the only way to obtain
 * the factory. Each get call asks both providers again and returns a new UserManager, so sharing
 * one instance depends on how the factory is used.
 */
package com.drarino.wencang.user;

import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.settings.SettingsStore;

public final class UserManagerFactory implements dagger.internal.Factory<UserManager> {
    private final javax.inject.Provider<WencangDaoSession> daoSessionProvider;
    private final javax.inject.Provider<SettingsStore> preferencesProvider;

    private UserManagerFactory(javax.inject.Provider<WencangDaoSession> daoSessionProvider,
                               javax.inject.Provider<SettingsStore> preferencesProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider fails
        // later, inside get().
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static dagger.internal.Factory<UserManager> create(javax.inject.Provider<WencangDaoSession> daoSessionProvider,
                                              javax.inject.Provider<SettingsStore> preferencesProvider) {
        return new UserManagerFactory(daoSessionProvider, preferencesProvider);
    }

    @Override
    public final UserManager get() {
        // The session is fetched before the settings, matching the constructor's argument order.
        return new UserManager(
                daoSessionProvider.get(), preferencesProvider.get());
    }
}
