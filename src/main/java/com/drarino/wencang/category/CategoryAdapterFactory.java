package com.drarino.wencang.category;

import com.drarino.wencang.article.ArticleRepository;

/**
 * Always builds the adapter with hasEmptyItem true, whereas the two-argument constructor passes
 * false.
 */
public final class CategoryAdapterFactory implements a.a.b_2 {
    private final CategoryModule categoryModule;
    private final c.a.a_2<CategoryManager> categoryManagerProvider;
    private final c.a.a_2<ArticleRepository> articleManagerProvider;

    private CategoryAdapterFactory(CategoryModule module,
                                   c.a.a_2<CategoryManager> categoryManagerProvider,
                                   c.a.a_2<ArticleRepository> articleManagerProvider) {
        assert module != null;
        this.categoryModule = module;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
    }

    public static a.a.b_2<CategoryAdapter> create(CategoryModule module,
                                                  c.a.a_2<CategoryManager> categoryManagerProvider,
                                                  c.a.a_2<ArticleRepository> articleManagerProvider) {
        return new CategoryAdapterFactory(module, categoryManagerProvider, articleManagerProvider);
    }

    @Override
    public final Object a() {
        return new CategoryAdapter(categoryManagerProvider.a(), articleManagerProvider.a(), true);
    }
}
