/*
 * Dagger factory that, despite its name, produces a GroupPresenter from a repository and a
 * DialogManager on each get(). The adapter base constructor calls loadData, so every get() also
 * starts a discover-group request before members injection runs.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.helper.DialogManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupListAdapterFactory implements Factory<GroupPresenter> {
    private final MembersInjector<GroupPresenter> membersInjector;
    private final Provider<GroupRepository> repositoryProvider;
    private final Provider<DialogManager> helperProvider;

    private GroupListAdapterFactory(MembersInjector<GroupPresenter> membersInjector, Provider<GroupRepository> repositoryProvider, Provider<DialogManager> helperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public final GroupPresenter get() {
        // Each call resolves fresh provider values and creates a new presenter, which also
        // registers itself as a repository listener.
        GroupPresenter instance = new GroupPresenter(repositoryProvider.get(), helperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GroupPresenter> create(MembersInjector<GroupPresenter> membersInjector, Provider<GroupRepository> repositoryProvider, Provider<DialogManager> helperProvider) {
        return new GroupListAdapterFactory(membersInjector, repositoryProvider, helperProvider);
    }
}
