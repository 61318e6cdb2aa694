package com.drarino.wencang.category;

import android.content.Context;

import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.user.UserManager;

/**
 * Every call to a() builds a fresh CategoryManager. Each one reloads resources, re-saves the
 * reserved categories and resets the static name length.
 */
public final class CategoryManagerFactory implements a.a.b_2 {
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<WencangDaoSession> databaseProvider;
    private final c.a.a_2<ArticleRepository> articleManagerProvider;
    private final c.a.a_2<UserManager> userManagerProvider;

    private CategoryManagerFactory(c.a.a_2<Context> contextProvider,
                                   c.a.a_2<WencangDaoSession> databaseProvider,
                                   c.a.a_2<ArticleRepository> articleManagerProvider,
                                   c.a.a_2<UserManager> userManagerProvider) {
        // These asserts check only when Java assertions are on. Otherwise a null provider is
        // stored and throws when a() runs.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    public static a.a.b_2<CategoryManager> create(c.a.a_2<Context> contextProvider,
                                                  c.a.a_2<WencangDaoSession> databaseProvider,
                                                  c.a.a_2<ArticleRepository> articleManagerProvider,
                                                  c.a.a_2<UserManager> userManagerProvider) {
        return new CategoryManagerFactory(contextProvider, databaseProvider, articleManagerProvider, userManagerProvider);
    }

    @Override
    public final Object a() {
        return new CategoryManager(contextProvider.a(), databaseProvider.a(),
                articleManagerProvider.a(), userManagerProvider.a());
    }
}
