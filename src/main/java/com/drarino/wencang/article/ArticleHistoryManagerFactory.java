/*
 * Builds a RecentlyVisitedArticles from a Context and an ArticleRepository, each taken from its
 * provider. It passes the new object through the members injector before returning it, so every
 * get() yields a new instance that has been injected. The constructor is private, so the factory
 * is obtained only through create.
 */
package com.drarino.wencang.article;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleHistoryManagerFactory implements Factory<RecentlyVisitedArticles> {
  private final MembersInjector<RecentlyVisitedArticles> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ArticleRepository> dataProvider;

  private ArticleHistoryManagerFactory(
      MembersInjector<RecentlyVisitedArticles> membersInjector,
      Provider<Context> contextProvider,
      Provider<ArticleRepository> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public final RecentlyVisitedArticles get() {
    RecentlyVisitedArticles instance = new RecentlyVisitedArticles(contextProvider.get(), dataProvider.get()
    );
    // Injection runs on the finished instance, so any members it reads already hold what the
    // constructor stored.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecentlyVisitedArticles> create(
      MembersInjector<RecentlyVisitedArticles> membersInjector,
      Provider<Context> contextProvider,
      Provider<ArticleRepository> dataProvider) {
    return new ArticleHistoryManagerFactory(membersInjector, contextProvider, dataProvider);
  }
}
