/*
 * Fills the injectable fields of a category detail activity from Dagger providers. create builds
 * the injector once. Each injectMembers call first runs the base list activity injector, then asks
 * each provider for a value and assigns the adapter, category manager and article repository
 * fields. Whether a provider hands out new or shared instances depends on how it was bound.
 */
package com.drarino.wencang.category.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.drarino.wencang.article.ArticleRecyclerViewAdapter;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;

public final class CategoryDetailActivity_MembersInjector implements MembersInjector<CategoryDetailActivity> {
  private final MembersInjector<ListActivity> baseInjector;
  private final Provider<ArticleRecyclerViewAdapter> articleServiceProvider;
  private final Provider<CategoryManager> categoryRepoProvider;
  private final Provider<ArticleRepository> articleRepoProvider;

  private CategoryDetailActivity_MembersInjector(MembersInjector<ListActivity> baseInjector, Provider<ArticleRecyclerViewAdapter> articleServiceProvider, Provider<CategoryManager> categoryRepoProvider, Provider<ArticleRepository> articleRepoProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at get time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert articleServiceProvider != null;
    this.articleServiceProvider = articleServiceProvider;
    assert categoryRepoProvider != null;
    this.categoryRepoProvider = categoryRepoProvider;
    assert articleRepoProvider != null;
    this.articleRepoProvider = articleRepoProvider;
  }

  public static MembersInjector<CategoryDetailActivity> create(MembersInjector<ListActivity> baseInjector, Provider<ArticleRecyclerViewAdapter> articleServiceProvider, Provider<CategoryManager> categoryRepoProvider, Provider<ArticleRepository> articleRepoProvider) {
      return new CategoryDetailActivity_MembersInjector(baseInjector, articleServiceProvider, categoryRepoProvider, articleRepoProvider);
  }

  @Override
  public final void injectMembers(CategoryDetailActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first, so fields inherited from the list activity are set before this
    // class's own.
    baseInjector.injectMembers(instance);
    instance.articleAdapter = articleServiceProvider.get();
    instance.categoryManager = categoryRepoProvider.get();
    instance.articleManager = articleRepoProvider.get();
  }

}
