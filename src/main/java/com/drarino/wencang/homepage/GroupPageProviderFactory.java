/*
 * Dagger factory for GroupPageProvider. create captures the providers. Each get() builds a new
 * GroupPageProvider from a freshly resolved context and data manager, then injects its members.
 * The adapter is handed over as its Provider, not as an instance, so the page decides when and how
 * often a GroupRecyclerViewAdapter is requested; no lazy caching wraps it here.
 */
package com.drarino.wencang.homepage;

import android.content.Context;

import com.drarino.wencang.data.DataManager;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupPageProviderFactory implements Factory<GroupPageProvider> {
    private final MembersInjector<GroupPageProvider> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<GroupRecyclerViewAdapter> groupManagerProvider;

    private GroupPageProviderFactory(MembersInjector<GroupPageProvider> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<GroupRecyclerViewAdapter> groupManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert groupManagerProvider != null;
        this.groupManagerProvider = groupManagerProvider;
    }

    @Override public GroupPageProvider get() {
        // A plain Provider is passed rather than a Lazy, so repeated get() calls on it may return
        // new adapters, depending on how that binding is scoped.
        GroupPageProvider instance = new GroupPageProvider(contextProvider.get(), dataManagerProvider.get(), groupManagerProvider);
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GroupPageProvider> create(MembersInjector<GroupPageProvider> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<GroupRecyclerViewAdapter> groupManagerProvider) {
        return new GroupPageProviderFactory(membersInjector, contextProvider, dataManagerProvider, groupManagerProvider);
    }
}
