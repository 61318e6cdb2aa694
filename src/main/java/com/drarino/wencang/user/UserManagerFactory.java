package com.drarino.wencang.user;

import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.settings.SettingsStore;

/**
 * Builds a UserManager from the two providers.
 */
public final class UserManagerFactory implements a.a.b_2 {
    private final c.a.a_2<WencangDaoSession> daoSessionProvider;
    private final c.a.a_2<SettingsStore> preferencesProvider;

    private UserManagerFactory(c.a.a_2<WencangDaoSession> daoSessionProvider,
                               c.a.a_2<SettingsStore> preferencesProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider fails
        // later, inside a().
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static a.a.b_2<UserManager> create(c.a.a_2<WencangDaoSession> daoSessionProvider,
                                              c.a.a_2<SettingsStore> preferencesProvider) {
        return new UserManagerFactory(daoSessionProvider, preferencesProvider);
    }

    @Override
    public final Object a() {
        return new UserManager(
                daoSessionProvider.a(), preferencesProvider.a());
    }
}
