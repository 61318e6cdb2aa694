/*
 * Dagger factory for CategoryManager. create stores the four providers, and get takes a Context,
 * WencangDaoSession, ArticleRepository and UserManager from them and passes them to the
 * constructor. Building a manager reads resources and writes the reserved categories, so each
 * get() costs database work. Listeners registered on one manager are not seen by a manager from
 * another call.
 */
package com.drarino.wencang.category;

import android.content.Context;

import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.user.UserManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every call to get() builds a fresh CategoryManager. Each one reloads resources, re-saves the
 * reserved categories and resets the static name length.
 */
public final class CategoryManagerFactory implements Factory<CategoryManager> {
    private final Provider<Context> contextProvider;
    private final Provider<WencangDaoSession> databaseProvider;
    private final Provider<ArticleRepository> articleManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    private CategoryManagerFactory(Provider<Context> contextProvider,
                                   Provider<WencangDaoSession> databaseProvider,
                                   Provider<ArticleRepository> articleManagerProvider,
                                   Provider<UserManager> userManagerProvider) {
        // These asserts check only when Java assertions are on. Otherwise a null provider is
        // stored and throws when get() runs.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    public static Factory<CategoryManager> create(Provider<Context> contextProvider,
                                                  Provider<WencangDaoSession> databaseProvider,
                                                  Provider<ArticleRepository> articleManagerProvider,
                                                  Provider<UserManager> userManagerProvider) {
        return new CategoryManagerFactory(contextProvider, databaseProvider, articleManagerProvider, userManagerProvider);
    }

    @Override
    public final CategoryManager get() {
        // Each provider is called once per get(), in constructor-parameter order.
        return new CategoryManager(contextProvider.get(), databaseProvider.get(),
                articleManagerProvider.get(), userManagerProvider.get());
    }
}
