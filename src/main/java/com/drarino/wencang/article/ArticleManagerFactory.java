/*
 * Supplies ArticleRepository instances. The static create method stores five providers, and each
 * get call reads the current Context, dao session, UserManager, GroupRepository and SettingsStore
 * from them and passes them to a new repository. Nothing is cached here, so two get calls yield
 * two separate repository objects.
 */
package com.drarino.wencang.article;

import dagger.internal.Factory;
import android.content.Context;
import javax.inject.Provider;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;

public final class ArticleManagerFactory implements Factory<ArticleRepository> {
    @SuppressWarnings("unchecked")
    public static Factory<ArticleRepository> create(
            Provider<Context> contextProvider,
            Provider<WencangDaoSession> appProvider,
            Provider<UserManager> userProvider,
            Provider<GroupRepository> groupProvider,
            Provider<SettingsStore> settingsProvider) {
        return new ArticleManagerFactory(
                contextProvider,
                appProvider,
                userProvider,
                groupProvider,
                settingsProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<WencangDaoSession> appProvider;
    private final Provider<UserManager> userProvider;
    private final Provider<GroupRepository> groupProvider;
    private final Provider<SettingsStore> settingsProvider;

    private ArticleManagerFactory(
            Provider<Context> contextProvider,
            Provider<WencangDaoSession> appProvider,
            Provider<UserManager> userProvider,
            Provider<GroupRepository> groupProvider,
            Provider<SettingsStore> settingsProvider) {
        // This is checked only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException on the first get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert groupProvider != null;
        this.groupProvider = groupProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ArticleRepository get() {
        // The arguments follow the repository constructor's parameter order; appProvider supplies
        // the WencangDaoSession whose articleDao other classes in this package query directly.
        return new ArticleRepository(
                contextProvider.get(),
                appProvider.get(),
                userProvider.get(),
                groupProvider.get(),
                settingsProvider.get());
    }
}
