package com.drarino.wencang.personal;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.wencang.article.ArticleVisitedHistoryRecyclerViewAdapter;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;

/**
 * Builds a new PersonalPagerAdapter on each call from the four providers, then hands it to
 * membersInjector.
 */
public final class PersonalPagerAdapterFactory implements a.a.b_2 {
    private final a.b_2<PersonalPagerAdapter> membersInjector;
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<LayoutInflater> inflaterProvider;
    private final c.a.a_2<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider;
    private final c.a.a_2<GroupRecyclerViewAdapter> groupAdapterProvider;

    private PersonalPagerAdapterFactory(a.b_2<PersonalPagerAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider,
			c.a.a_2<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider, c.a.a_2<GroupRecyclerViewAdapter> groupAdapterProvider) {
		// These checks run only when Java assertions are enabled. Otherwise a null provider is
		// accepted here and fails later on first use.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert inflaterProvider != null;
		this.inflaterProvider = inflaterProvider;
		assert historyAdapterProvider != null;
		this.historyAdapterProvider = historyAdapterProvider;
		assert groupAdapterProvider != null;
		this.groupAdapterProvider = groupAdapterProvider;
	}

	/**
	 * This is the only way to obtain this factory, since the constructor is private.
	 */
	public static a.a.b_2<PersonalPagerAdapter> create(a.b_2<PersonalPagerAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider,
			c.a.a_2<GroupRecyclerViewAdapter> groupAdapterProvider) {
		return new PersonalPagerAdapterFactory(membersInjector, contextProvider, inflaterProvider, historyAdapterProvider, groupAdapterProvider);
	}

	@Override
	public final Object a() {
		PersonalPagerAdapter personalPagerAdapter = new PersonalPagerAdapter(contextProvider.a(), inflaterProvider.a(), historyAdapterProvider.a(), groupAdapterProvider.a());
		// Runs after construction, so members set here are not yet present inside the
		// PersonalPagerAdapter constructor.
		membersInjector.a(personalPagerAdapter);
		return personalPagerAdapter;
	}

}
