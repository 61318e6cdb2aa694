/*
 * Dagger factory that builds a new CategoryAdapter from the current CategoryManager and
 * ArticleRepository providers on each get() call. The adapter registers itself with both managers
 * in its constructor, so every adapter made here stays a listener until its onDataChanged runs.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.article.ArticleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryAdapterFactory implements Factory<CategoryAdapter> {
    private final CategoryModule categoryModule;
    private final Provider<CategoryManager> categoryManagerProvider;
    private final Provider<ArticleRepository> articleManagerProvider;

    private CategoryAdapterFactory(CategoryModule module,
                                   Provider<CategoryManager> categoryManagerProvider,
                                   Provider<ArticleRepository> articleManagerProvider) {
        assert module != null;
        this.categoryModule = module;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
    }

    public static Factory<CategoryAdapter> create(CategoryModule module,
                                                  Provider<CategoryManager> categoryManagerProvider,
                                                  Provider<ArticleRepository> articleManagerProvider) {
        return new CategoryAdapterFactory(module, categoryManagerProvider, articleManagerProvider);
    }

    @Override
    public final CategoryAdapter get() {
        // Always passes hasEmptyItem true, while the two-argument CategoryAdapter constructor
        // passes false.
        return new CategoryAdapter(categoryManagerProvider.get(), articleManagerProvider.get(), true);
    }
}
