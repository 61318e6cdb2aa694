/*
 * Creates ArticleSearchAdapter instances for Dagger. Each get builds a fresh adapter from the
 * context, inflater, repository and category providers, then lets the members injector fill its
 * injected fields.
 */
package com.drarino.wencang.search;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleSearchAdapterFactory implements Factory<ArticleSearchAdapter> {
    private final MembersInjector<ArticleSearchAdapter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<ArticleRepository> repositoryProvider;
    private final Provider<CategoryManager> categoriesProvider;

    private ArticleSearchAdapterFactory(MembersInjector<ArticleSearchAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<ArticleRepository> repositoryProvider,
			Provider<CategoryManager> categoriesProvider) {
		// These asserts run only when assertions are enabled; without them a null provider is
		// stored and fails at the first get.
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
	 * The factory keeps the providers, not their values, so nothing is fetched until get is
	 * called.
	 */
	public static Factory<ArticleSearchAdapter> create(MembersInjector<ArticleSearchAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<ArticleRepository> repositoryProvider, Provider<CategoryManager> categoriesProvider) {
		return new ArticleSearchAdapterFactory(membersInjector, contextProvider, inflaterProvider, repositoryProvider, categoriesProvider);
	}

	@Override
	public final ArticleSearchAdapter get() {
		// Injection comes after the constructor, so code in the constructor cannot rely on
		// injected members.
		ArticleSearchAdapter searchAdapter = new ArticleSearchAdapter(contextProvider.get(), inflaterProvider.get(), repositoryProvider.get(), categoriesProvider.get());
		membersInjector.injectMembers(searchAdapter);
		return searchAdapter;
	}

}
