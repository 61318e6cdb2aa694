package com.drarino.wencang.article;

/**
 * Builds the visited-history adapter from the ArticleRepository and the RecentlyVisitedArticles,
 * then runs members injection on it.
 */
public final class ArticleVisitedHistoryRecyclerViewAdapterFactory implements a.a.b_2 {
  private final a.b_2<ArticleVisitedHistoryRecyclerViewAdapter> membersInjector;

  /**
   * Despite its name, this supplies the ArticleRepository, which is the first constructor
   * argument. dataProvider supplies the second.
   */
  private final c.a.a_2<ArticleRepository> contextProvider;

  private final c.a.a_2<RecentlyVisitedArticles> dataProvider;

  private ArticleVisitedHistoryRecyclerViewAdapterFactory(
      a.b_2<ArticleVisitedHistoryRecyclerViewAdapter> membersInjector,
      c.a.a_2<ArticleRepository> contextProvider,
      c.a.a_2<RecentlyVisitedArticles> dataProvider) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public final Object a() {
    ArticleVisitedHistoryRecyclerViewAdapter instance = new ArticleVisitedHistoryRecyclerViewAdapter(contextProvider.a(), dataProvider.a()
    );
    // Injection runs after construction, so the constructor arguments are already in place.
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.b_2<ArticleVisitedHistoryRecyclerViewAdapter> create(
      a.b_2<ArticleVisitedHistoryRecyclerViewAdapter> membersInjector,
      c.a.a_2<ArticleRepository> contextProvider,
      c.a.a_2<RecentlyVisitedArticles> dataProvider) {
    return new ArticleVisitedHistoryRecyclerViewAdapterFactory(membersInjector, contextProvider, dataProvider);
  }
}
