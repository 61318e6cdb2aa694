package com.drarino.wencang.search;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;

/**
 * Builds a new ArticleSearchAdapter on each call from the four providers, then hands it to
 * membersInjector.
 */
public final class ArticleSearchAdapterFactory implements a.a.b_2 {
    private final a.b_2<ArticleSearchAdapter> membersInjector;
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<LayoutInflater> inflaterProvider;
    private final c.a.a_2<ArticleRepository> repositoryProvider;
    private final c.a.a_2<CategoryManager> categoriesProvider;

    private ArticleSearchAdapterFactory(a.b_2<ArticleSearchAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<ArticleRepository> repositoryProvider,
			c.a.a_2<CategoryManager> categoriesProvider) {
		// Checked only when Java assertions are enabled. Otherwise a null provider shows up only
		// when it is first used.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert inflaterProvider != null;
		this.inflaterProvider = inflaterProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert categoriesProvider != null;
		this.categoriesProvider = categoriesProvider;
	}

	/**
	 * This is the only entry point, since the constructor is private.
	 */
	public static a.a.b_2<ArticleSearchAdapter> create(a.b_2<ArticleSearchAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<ArticleRepository> repositoryProvider, c.a.a_2<CategoryManager> categoriesProvider) {
		return new ArticleSearchAdapterFactory(membersInjector, contextProvider, inflaterProvider, repositoryProvider, categoriesProvider);
	}

	@Override
	public final Object a() {
		ArticleSearchAdapter searchAdapter = new ArticleSearchAdapter(contextProvider.a(), inflaterProvider.a(), repositoryProvider.a(), categoriesProvider.a());
		// Injection follows construction, so injected members are absent while the
		// ArticleSearchAdapter constructor runs.
		membersInjector.a(searchAdapter);
		return searchAdapter;
	}

}
