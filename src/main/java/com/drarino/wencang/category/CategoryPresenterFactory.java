/*
 * Builds CategoryAdapter instances for Dagger. Each get() takes a CategoryManager and an
 * ArticleRepository from their providers and passes them to the constructor. It then runs the
 * members injector on the new object, so field injection always comes after construction. The
 * constructor is private, so create() is the only way to build this factory.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.article.ArticleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger generated class
 */
public final class CategoryPresenterFactory implements Factory<CategoryAdapter> {
    private final MembersInjector<CategoryAdapter> presenterInjector;
    private final Provider<CategoryManager> categoryManagerProvider;
    private final Provider<com.drarino.wencang.article.ArticleRepository> articleManagerProvider;

    private CategoryPresenterFactory(MembersInjector<CategoryAdapter> presenterInjector,
            Provider<CategoryManager> categoryManagerProvider, Provider<com.drarino.wencang.article.ArticleRepository> articleManagerProvider) {
        // These asserts check only when assertions are enabled; with them off, a null argument is
        // stored and shows up as a NullPointerException on the first get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
    }

    @Override
    public CategoryAdapter get() {
        CategoryAdapter instance = new CategoryAdapter(categoryManagerProvider.get(), articleManagerProvider.get());
        presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CategoryAdapter> create(MembersInjector<CategoryAdapter> presenterInjector,
            Provider<CategoryManager> categoryManagerProvider, Provider<ArticleRepository> articleManagerProvider) {
        return new CategoryPresenterFactory(presenterInjector, categoryManagerProvider, articleManagerProvider);
    }
}
