/*
 * A Dagger factory for DataManager. create stores five providers without calling them. Each get()
 * asks every provider for its instance and builds a fresh manager from them. Nothing is cached
 * here, so each get() returns a new manager with its own observer list and its own loading flag,
 * and two such managers do not share observers.
 */
package com.drarino.wencang.data;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the DataManager from the repositories, the settings and the user manager.
 */
public final class DataManagerFactory implements Factory<DataManager> {
    private final Provider<ArticleRepository> articleRepositoryProvider;
    private final Provider<CategoryManager> categoryManagerProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<SettingsStore> settingsProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Private, so instances come only from create.
     */
    private DataManagerFactory(Provider<ArticleRepository> articleRepositoryProvider, Provider<CategoryManager> categoryManagerProvider,
                               Provider<GroupRepository> groupRepositoryProvider, Provider<SettingsStore> settingsProvider,
                               Provider<UserManager> userManagerProvider) {
        this.articleRepositoryProvider = articleRepositoryProvider;
        this.categoryManagerProvider = categoryManagerProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * Takes providers rather than instances, so the dependencies are resolved only when get()
     * runs. Null providers are not checked here and fail only when get() calls them.
     */
    public static Factory<DataManager> create(Provider<ArticleRepository> articleRepositoryProvider,
                                              Provider<CategoryManager> categoryManagerProvider,
                                              Provider<GroupRepository> groupRepositoryProvider,
                                              Provider<SettingsStore> settingsProvider, Provider<UserManager> userManagerProvider) {
        return new DataManagerFactory(articleRepositoryProvider, categoryManagerProvider, groupRepositoryProvider,
                settingsProvider, userManagerProvider);
    }

    @Override
    public DataManager get() {
        // The providers are called in argument order. If one throws, the build stops and no
        // manager is made.
        return new DataManager(articleRepositoryProvider.get(), categoryManagerProvider.get(), groupRepositoryProvider.get(),
                settingsProvider.get(), userManagerProvider.get());
    }
}
