package com.drarino.wencang.group.ui;

import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.group.GroupArticlePagerAdapter;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's injected fields. Each provider's get() is called once per injectMembers
 * call.
 */
public final class GroupDetailActivityMembersInjector implements MembersInjector<GroupDetailActivity> {
    private final MembersInjector<TransitionActivity> baseInjector;
    private final Provider<GroupRepository> controllerProvider;
    private final Provider<DialogManager> trackerProvider;
    private final Provider<GroupArticlePagerAdapter> repositoryProvider;

    private GroupDetailActivityMembersInjector(MembersInjector<TransitionActivity> baseInjector, Provider<GroupRepository> controllerProvider, Provider<DialogManager> trackerProvider, Provider<GroupArticlePagerAdapter> repositoryProvider) {
        // These checks run only with assertions enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GroupDetailActivity> create(MembersInjector<TransitionActivity> baseInjector, Provider<GroupRepository> controllerProvider, Provider<DialogManager> trackerProvider, Provider<GroupArticlePagerAdapter> repositoryProvider) {
        return new GroupDetailActivityMembersInjector(baseInjector, controllerProvider, trackerProvider, repositoryProvider);
    }

    @Override
    public final void injectMembers(GroupDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected first, so the activity's own fields are set on a fully
        // injected base.
        this.baseInjector.injectMembers(instance);
        // Providers map to fields by position: controller to groupManager, tracker to
        // joinController, repository to pagerAdapter.
        instance.groupManager = this.controllerProvider.get();
        instance.joinController = this.trackerProvider.get();
        instance.pagerAdapter = this.repositoryProvider.get();
    }
}
