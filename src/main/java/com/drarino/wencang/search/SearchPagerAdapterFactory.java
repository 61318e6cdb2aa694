package com.drarino.wencang.search;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Builds a new SearchPagerAdapter on each call from the context, inflater and both search adapter
 * providers, then hands it to membersInjector.
 */
public final class SearchPagerAdapterFactory implements a.a.b_2 {
    private final a.b_2<SearchPagerAdapter> membersInjector;
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<LayoutInflater> inflaterProvider;
    private final c.a.a_2<ArticleSearchAdapter> articleAdapterProvider;
    private final c.a.a_2<GroupSearchAdapter> groupAdapterProvider;

    private SearchPagerAdapterFactory(a.b_2<SearchPagerAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<ArticleSearchAdapter> articleAdapterProvider,
			c.a.a_2<GroupSearchAdapter> groupAdapterProvider) {
		// Checked only when Java assertions are enabled. Otherwise a null provider passes here and
		// fails when first used.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert inflaterProvider != null;
		this.inflaterProvider = inflaterProvider;
		assert articleAdapterProvider != null;
		this.articleAdapterProvider = articleAdapterProvider;
		assert groupAdapterProvider != null;
		this.groupAdapterProvider = groupAdapterProvider;
	}

	/**
	 * This is the only entry point, since the constructor is private.
	 */
	public static a.a.b_2<SearchPagerAdapter> create(a.b_2<SearchPagerAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<ArticleSearchAdapter> articleAdapterProvider,
			c.a.a_2<GroupSearchAdapter> groupAdapterProvider) {
		return new SearchPagerAdapterFactory(membersInjector, contextProvider, inflaterProvider, articleAdapterProvider, groupAdapterProvider);
	}

	@Override
	public final Object a() {
		SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(contextProvider.a(), inflaterProvider.a(), articleAdapterProvider.a(), groupAdapterProvider.a());
		// Injection comes after construction, so injected members are unset inside the
		// SearchPagerAdapter constructor.
		membersInjector.a(pagerAdapter);
		return pagerAdapter;
	}

}
