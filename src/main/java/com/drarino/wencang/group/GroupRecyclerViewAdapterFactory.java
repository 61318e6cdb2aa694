/*
 * Dagger factory for the group list adapter that combines constructor arguments from two providers
 * with field injection from a members injector.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.helper.DialogManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call to get() builds a new adapter and runs the members injector on it before returning it.
 */
public final class GroupRecyclerViewAdapterFactory implements Factory<GroupRecyclerViewAdapter> {
    private final MembersInjector<GroupRecyclerViewAdapter> membersInjector;
    private final Provider<GroupRepository> repositoryProvider;
    private final Provider<DialogManager> dialogManagerProvider;

    /**
     * Private, so construction goes through create(); the asserts reject null arguments only when
     * assertions are enabled.
     */
    private GroupRecyclerViewAdapterFactory(MembersInjector<GroupRecyclerViewAdapter> membersInjector, Provider<GroupRepository> repositoryProvider, Provider<DialogManager> dialogManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public final GroupRecyclerViewAdapter get() {
        // The constructor already registers the adapter with the repository, so the adapter is
        // listening before its members are injected.
        GroupRecyclerViewAdapter adapter = new GroupRecyclerViewAdapter(this.repositoryProvider.get(), this.dialogManagerProvider.get());
        // Injection happens before the return, so every adapter returned by get() has its injected
        // fields set.
        this.membersInjector.injectMembers(adapter);
        return adapter;
    }

    public static Factory<GroupRecyclerViewAdapter> create(MembersInjector<GroupRecyclerViewAdapter> membersInjector, Provider<GroupRepository> repositoryProvider, Provider<DialogManager> dialogManagerProvider) {
        return new GroupRecyclerViewAdapterFactory(membersInjector, repositoryProvider, dialogManagerProvider);
    }
}
