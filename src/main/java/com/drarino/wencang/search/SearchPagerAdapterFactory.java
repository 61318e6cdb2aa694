/*
 * Creates SearchPagerAdapter instances for Dagger. Each get pulls a context, an inflater and the
 * two search adapters from their providers, builds the pager adapter, then injects its members.
 * Whether the search adapters are shared across calls depends on their providers.
 */
package com.drarino.wencang.search;

import android.content.Context;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchPagerAdapterFactory implements Factory<SearchPagerAdapter> {
    private final MembersInjector<SearchPagerAdapter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<ArticleSearchAdapter> articleAdapterProvider;
    private final Provider<GroupSearchAdapter> groupAdapterProvider;

    private SearchPagerAdapterFactory(MembersInjector<SearchPagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<ArticleSearchAdapter> articleAdapterProvider,
			Provider<GroupSearchAdapter> groupAdapterProvider) {
		// These asserts check the providers only when assertions are enabled.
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
	 * The constructor is private, so instances come only through create.
	 */
	public static Factory<SearchPagerAdapter> create(MembersInjector<SearchPagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<ArticleSearchAdapter> articleAdapterProvider,
			Provider<GroupSearchAdapter> groupAdapterProvider) {
		return new SearchPagerAdapterFactory(membersInjector, contextProvider, inflaterProvider, articleAdapterProvider, groupAdapterProvider);
	}

	@Override
	public final SearchPagerAdapter get() {
		// Following the pager adapter's constructor, the article adapter provider feeds tab 0 and
		// the group adapter provider feeds tab 1.
		SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(contextProvider.get(), inflaterProvider.get(), articleAdapterProvider.get(), groupAdapterProvider.get());
		membersInjector.injectMembers(pagerAdapter);
		return pagerAdapter;
	}

}
