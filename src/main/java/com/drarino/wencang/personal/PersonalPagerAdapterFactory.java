/*
 * Creates PersonalPagerAdapter instances for Dagger. create stores one provider for each
 * constructor argument plus a members injector. Each get call asks every provider for a value,
 * runs the constructor, then injects the adapter's members. A new adapter comes back on every
 * call, and its injected members are not yet set while its constructor runs.
 */
package com.drarino.wencang.personal;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.wencang.article.ArticleVisitedHistoryRecyclerViewAdapter;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalPagerAdapterFactory implements Factory<PersonalPagerAdapter> {
    private final MembersInjector<PersonalPagerAdapter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider;
    private final Provider<GroupRecyclerViewAdapter> groupAdapterProvider;

    private PersonalPagerAdapterFactory(MembersInjector<PersonalPagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider,
            Provider<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider, Provider<GroupRecyclerViewAdapter> groupAdapterProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, at the first get.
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

    public static Factory<PersonalPagerAdapter> create(MembersInjector<PersonalPagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider,
            Provider<GroupRecyclerViewAdapter> groupAdapterProvider) {
        return new PersonalPagerAdapterFactory(membersInjector, contextProvider, inflaterProvider, historyAdapterProvider, groupAdapterProvider);
    }

    @Override
    public final PersonalPagerAdapter get() {
        // The arguments come from the providers in constructor order: context, inflater, history
        // adapter, group adapter. Whether those objects are shared between calls depends on each
        // provider.
        PersonalPagerAdapter personalPagerAdapter = new PersonalPagerAdapter(contextProvider.get(), inflaterProvider.get(), historyAdapterProvider.get(), groupAdapterProvider.get());
        membersInjector.injectMembers(personalPagerAdapter);
        return personalPagerAdapter;
    }

}
