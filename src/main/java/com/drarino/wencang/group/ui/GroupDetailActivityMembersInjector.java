/*
 * Injects the group detail activity's dependencies in the Dagger MembersInjector style. create
 * wraps the base TransitionActivity injector and three providers, and injectMembers runs the base
 * injector before filling groupManager, joinController and pagerAdapter from each provider's
 * get(). Running the base injector first means fields declared in the superclass are set before
 * this class's own fields.
 */
package com.drarino.wencang.group.ui;

import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.group.GroupArticlePagerAdapter;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupDetailActivityMembersInjector implements MembersInjector<GroupDetailActivity> {
    private final MembersInjector<TransitionActivity> baseInjector;
    private final Provider<GroupRepository> groupManagerProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<GroupArticlePagerAdapter> pagerAdapterProvider;

    private GroupDetailActivityMembersInjector(MembersInjector<TransitionActivity> baseInjector, Provider<GroupRepository> groupManagerProvider, Provider<DialogManager> dialogManagerProvider, Provider<GroupArticlePagerAdapter> pagerAdapterProvider) {
        // These asserts check for null only when JVM assertions are enabled; otherwise a null
        // provider is stored and fails at the first injectMembers call.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert groupManagerProvider != null;
        this.groupManagerProvider = groupManagerProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert pagerAdapterProvider != null;
        this.pagerAdapterProvider = pagerAdapterProvider;
    }

    public static MembersInjector<GroupDetailActivity> create(MembersInjector<TransitionActivity> baseInjector, Provider<GroupRepository> groupManagerProvider, Provider<DialogManager> dialogManagerProvider, Provider<GroupArticlePagerAdapter> pagerAdapterProvider) {
        return new GroupDetailActivityMembersInjector(baseInjector, groupManagerProvider, dialogManagerProvider, pagerAdapterProvider);
    }

    @Override
    public final void injectMembers(GroupDetailActivity instance) {
        // A null activity is rejected before any provider is consulted, so no provider side
        // effects happen for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(instance);
        instance.groupManager = this.groupManagerProvider.get();
        // The joinController field is filled from the DialogManager provider.
        instance.joinController = this.dialogManagerProvider.get();
        instance.pagerAdapter = this.pagerAdapterProvider.get();
    }
}
