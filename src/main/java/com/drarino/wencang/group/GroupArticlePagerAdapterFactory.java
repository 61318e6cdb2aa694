package com.drarino.wencang.group;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.wencang.article.GroupArticleRecyclerViewAdapter;

/**
 * The pager receives the adapter provider itself, not one instance, so it can take a separate
 * adapter for each tab.
 */
public final class GroupArticlePagerAdapterFactory implements a.a.b_2 {
    private final a.b_2<GroupArticlePagerAdapter> membersInjector;
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<LayoutInflater> inflaterProvider;
    private final c.a.a_2<GroupArticleRecyclerViewAdapter> adapterProvider;

    private GroupArticlePagerAdapterFactory(a.b_2<GroupArticlePagerAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<GroupArticleRecyclerViewAdapter> adapterProvider) {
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
    public final Object a() {
        // Members are injected after the constructor has already created both tabs.
        GroupArticlePagerAdapter instance = new GroupArticlePagerAdapter(contextProvider.a(), inflaterProvider.a(), adapterProvider);
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.b_2<GroupArticlePagerAdapter> create(a.b_2<GroupArticlePagerAdapter> membersInjector, c.a.a_2<Context> contextProvider, c.a.a_2<LayoutInflater> inflaterProvider, c.a.a_2<GroupArticleRecyclerViewAdapter> adapterProvider) {
        return new GroupArticlePagerAdapterFactory(membersInjector, contextProvider, inflaterProvider, adapterProvider);
    }
}
