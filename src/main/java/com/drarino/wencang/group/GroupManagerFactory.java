/*
 * Dagger factory that builds a GroupRepository from a DAO session, a user manager and a settings
 * store.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call to get() builds a new GroupRepository from the three providers; no instance is kept
 * here.
 */
public final class GroupManagerFactory implements Factory<GroupRepository> {
    private final Provider<WencangDaoSession> appProvider;
    private final Provider<UserManager> userProvider;
    private final Provider<SettingsStore> settingsProvider;

    /**
     * Private, so instances come only from create(); the asserts reject null providers only when
     * Java assertions are enabled.
     */
    private GroupManagerFactory(Provider<WencangDaoSession> appProvider, Provider<UserManager> userProvider, Provider<SettingsStore> settingsProvider) {
        assert appProvider != null;
        this.appProvider = appProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final GroupRepository get() {
        // Each provider's own scoping decides whether the new repository gets a shared dependency
        // or a fresh one.
        return new GroupRepository(this.appProvider.get(), this.userProvider.get(), this.settingsProvider.get());
    }

    /**
     * Static entry point that stores the providers and resolves nothing until get() is called.
     */
    public static Factory<GroupRepository> create(Provider<WencangDaoSession> appProvider, Provider<UserManager> userProvider, Provider<SettingsStore> settingsProvider) {
        return new GroupManagerFactory(appProvider, userProvider, settingsProvider);
    }
}
