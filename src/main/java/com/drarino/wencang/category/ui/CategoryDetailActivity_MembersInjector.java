package com.drarino.wencang.category.ui;

import a.b_2;
import c.a.a_2;
import com.drarino.wencang.article.ArticleRecyclerViewAdapter;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;

/**
 * Injects the base ListActivity members first, then the three CategoryDetailActivity fields.
 */
public final class CategoryDetailActivity_MembersInjector implements b_2<CategoryDetailActivity> {
  private final b_2<ListActivity> baseInjector;
  private final a_2<ArticleRecyclerViewAdapter> articleServiceProvider;
  private final a_2<CategoryManager> categoryRepoProvider;
  private final a_2<ArticleRepository> articleRepoProvider;

  private CategoryDetailActivity_MembersInjector(b_2<ListActivity> baseInjector, a_2<ArticleRecyclerViewAdapter> articleServiceProvider, a_2<CategoryManager> categoryRepoProvider, a_2<ArticleRepository> articleRepoProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert articleServiceProvider != null;
    this.articleServiceProvider = articleServiceProvider;
    assert categoryRepoProvider != null;
    this.categoryRepoProvider = categoryRepoProvider;
    assert articleRepoProvider != null;
    this.articleRepoProvider = articleRepoProvider;
  }

  public static b_2<CategoryDetailActivity> create(b_2<ListActivity> baseInjector, a_2<ArticleRecyclerViewAdapter> articleServiceProvider, a_2<CategoryManager> categoryRepoProvider, a_2<ArticleRepository> articleRepoProvider) {
      return new CategoryDetailActivity_MembersInjector(baseInjector, articleServiceProvider, categoryRepoProvider, articleRepoProvider);
  }

  @Override
  public final void a(CategoryDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before this class's own fields.
    baseInjector.a(instance);
    // Providers match their fields by type, not by name: articleServiceProvider fills
    // articleAdapter and categoryRepoProvider fills categoryManager.
    instance.articleAdapter = articleServiceProvider.a();
    instance.categoryManager = categoryRepoProvider.a();
    instance.articleManager = articleRepoProvider.a();
  }

}
