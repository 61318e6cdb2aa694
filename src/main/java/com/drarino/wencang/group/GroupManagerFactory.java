package com.drarino.wencang.group;

import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;

/**
 * Each call to a() builds a new GroupRepository from the three providers; no instance is kept
 * here.
 */
public final class GroupManagerFactory implements a.a.b_2 {
    private final c.a.a_2<WencangDaoSession> appProvider;
    private final c.a.a_2<UserManager> userProvider;
    private final c.a.a_2<SettingsStore> settingsProvider;

    /**
     * Private, so instances come only from create.
     */
    private GroupManagerFactory(c.a.a_2<WencangDaoSession> appProvider, c.a.a_2<UserManager> userProvider, c.a.a_2<SettingsStore> settingsProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, when used.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object a() {
        return new GroupRepository(this.appProvider.a(), this.userProvider.a(), this.settingsProvider.a());
    }

    public static a.a.b_2<GroupRepository> create(c.a.a_2<WencangDaoSession> appProvider, c.a.a_2<UserManager> userProvider, c.a.a_2<SettingsStore> settingsProvider) {
        return new GroupManagerFactory(appProvider, userProvider, settingsProvider);
    }
}
