/*
 * Dagger factory that builds a new GroupArticlePagerAdapter on each get() call. Context and
 * LayoutInflater are resolved at build time. The adapter provider itself is passed in, so the
 * pager can draw a separate list adapter for each tab. Members injection runs only after the
 * constructor, so injected fields are not yet set while the constructor adds its tabs.
 */
package com.drarino.wencang.group;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.wencang.article.GroupArticleRecyclerViewAdapter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupArticlePagerAdapterFactory implements Factory<GroupArticlePagerAdapter> {
    private final MembersInjector<GroupArticlePagerAdapter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<GroupArticleRecyclerViewAdapter> adapterProvider;

    /**
     * The asserts only run with assertions enabled; otherwise null providers are stored and fail
     * later in get().
     */
    private GroupArticlePagerAdapterFactory(MembersInjector<GroupArticlePagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<GroupArticleRecyclerViewAdapter> adapterProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert inflaterProvider != null;
        this.inflaterProvider = inflaterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final GroupArticlePagerAdapter get() {
        GroupArticlePagerAdapter instance = new GroupArticlePagerAdapter(contextProvider.get(), inflaterProvider.get(), adapterProvider);
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point, since the constructor is private.
     */
    public static Factory<GroupArticlePagerAdapter> create(MembersInjector<GroupArticlePagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> inflaterProvider, Provider<GroupArticleRecyclerViewAdapter> adapterProvider) {
        return new GroupArticlePagerAdapterFactory(membersInjector, contextProvider, inflaterProvider, adapterProvider);
    }
}
