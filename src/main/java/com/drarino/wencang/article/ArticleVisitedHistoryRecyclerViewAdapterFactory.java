/*
 * Creates an ArticleVisitedHistoryRecyclerViewAdapter from an ArticleRepository and a
 * RecentlyVisitedArticles, each fetched from its provider on every get() call. It runs the members
 * injector on the new adapter before handing it out. The constructor is private, so callers obtain
 * the factory through create.
 */
package com.drarino.wencang.article;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleVisitedHistoryRecyclerViewAdapterFactory implements Factory<ArticleVisitedHistoryRecyclerViewAdapter> {
  private final MembersInjector<ArticleVisitedHistoryRecyclerViewAdapter> membersInjector;

  private final Provider<ArticleRepository> repositoryProvider;

  private final Provider<RecentlyVisitedArticles> dataProvider;

  private ArticleVisitedHistoryRecyclerViewAdapterFactory(
      MembersInjector<ArticleVisitedHistoryRecyclerViewAdapter> membersInjector,
      Provider<ArticleRepository> repositoryProvider,
      Provider<RecentlyVisitedArticles> dataProvider) {
    // These asserts take effect only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public final ArticleVisitedHistoryRecyclerViewAdapter get() {
    // A new adapter is built on every call. Whether adapters share one repository or one history
    // object depends on what the providers return.
    ArticleVisitedHistoryRecyclerViewAdapter instance = new ArticleVisitedHistoryRecyclerViewAdapter(repositoryProvider.get(), dataProvider.get()
    );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArticleVisitedHistoryRecyclerViewAdapter> create(
      MembersInjector<ArticleVisitedHistoryRecyclerViewAdapter> membersInjector,
      Provider<ArticleRepository> repositoryProvider,
      Provider<RecentlyVisitedArticles> dataProvider) {
    return new ArticleVisitedHistoryRecyclerViewAdapterFactory(membersInjector, repositoryProvider, dataProvider);
  }
}
