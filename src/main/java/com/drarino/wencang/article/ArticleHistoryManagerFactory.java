package com.drarino.wencang.article;

import android.content.Context;

/**
 * Builds RecentlyVisitedArticles from a Context and an ArticleRepository, then runs members
 * injection on it.
 */
public final class ArticleHistoryManagerFactory implements a.a.b_2 {
  private final a.b_2<RecentlyVisitedArticles> membersInjector;

  private final c.a.a_2<Context> contextProvider;

  private final c.a.a_2<ArticleRepository> dataProvider;

  private ArticleHistoryManagerFactory(
      a.b_2<RecentlyVisitedArticles> membersInjector,
      c.a.a_2<Context> contextProvider,
      c.a.a_2<ArticleRepository> dataProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public final Object a() {
    RecentlyVisitedArticles instance = new RecentlyVisitedArticles(contextProvider.a(), dataProvider.a()
    );
    // Injection happens after the constructor, so it can rely on the context and repository
    // already being set.
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.b_2<RecentlyVisitedArticles> create(
      a.b_2<RecentlyVisitedArticles> membersInjector,
      c.a.a_2<Context> contextProvider,
      c.a.a_2<ArticleRepository> dataProvider) {
    return new ArticleHistoryManagerFactory(membersInjector, contextProvider, dataProvider);
  }
}
