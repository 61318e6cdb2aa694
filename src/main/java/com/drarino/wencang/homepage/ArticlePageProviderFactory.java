/*
 * Builds ArticlePageProvider instances for Dagger. create stores the seven providers once. Each
 * get() call resolves a context, data manager, user manager and settings store right away, wraps
 * the article and category adapter providers in lazy handles, runs the constructor and then
 * injects the remaining members. Constructor arguments are supplied before field injection, so
 * injected fields are still unset while the ArticlePageProvider constructor runs.
 */
package com.drarino.wencang.homepage;

import android.content.Context;

import com.drarino.wencang.article.ArticleRecyclerViewAdapter;
import com.drarino.wencang.category.CategoryAdapter;
import com.drarino.wencang.data.DataManager;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticlePageProviderFactory implements Factory<ArticlePageProvider> {
    private final MembersInjector<ArticlePageProvider> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<SettingsStore> settingsManagerProvider;
    private final Provider<ArticleRecyclerViewAdapter> articleManagerProvider;
    private final Provider<CategoryAdapter> categoryManagerProvider;

    /**
     * The constructor is private, so instances come only from create. Each assert runs only when
     * assertions are enabled; otherwise a null provider is stored as is.
     */
    private ArticlePageProviderFactory(MembersInjector<ArticlePageProvider> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<UserManager> userManagerProvider, Provider<SettingsStore> settingsManagerProvider, Provider<ArticleRecyclerViewAdapter> articleManagerProvider, Provider<CategoryAdapter> categoryManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert settingsManagerProvider != null;
        this.settingsManagerProvider = settingsManagerProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
    }

    @Override
    public final ArticlePageProvider get() {
        // Both adapters are passed as DoubleCheckLazy handles. Neither adapter is built until the
        // page first calls get() on its handle, and later calls return that same cached adapter.
        // The other four dependencies are resolved when this get() runs.
        ArticlePageProvider instance = new ArticlePageProvider(contextProvider.get(), dataManagerProvider.get(), userManagerProvider.get(), settingsManagerProvider.get(), DoubleCheckLazy.create(articleManagerProvider), DoubleCheckLazy.create(categoryManagerProvider));
        // Member injection needs the finished instance, so it has to follow construction. No
        // instance is cached here: every call makes a new ArticlePageProvider.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ArticlePageProvider> create(MembersInjector<ArticlePageProvider> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<UserManager> userManagerProvider, Provider<SettingsStore> settingsManagerProvider, Provider<ArticleRecyclerViewAdapter> articleManagerProvider, Provider<CategoryAdapter> categoryManagerProvider) {
        return new ArticlePageProviderFactory(membersInjector, contextProvider, dataManagerProvider, userManagerProvider, settingsManagerProvider, articleManagerProvider, categoryManagerProvider);
    }
}
