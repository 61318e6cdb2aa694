package com.drarino.wencang.group;

import com.drarino.wencang.helper.DialogManager;

/**
 * Builds a GroupPresenter and only then runs the members injector. Injected members are therefore
 * unset during the constructor and the loadData it triggers.
 */
public final class GroupListAdapterFactory implements a.a.b_2 {
    private final a.b_2<GroupPresenter> membersInjector;
    private final c.a.a_2<GroupRepository> repositoryProvider;
    private final c.a.a_2<DialogManager> helperProvider;

    private GroupListAdapterFactory(a.b_2<GroupPresenter> membersInjector, c.a.a_2<GroupRepository> repositoryProvider, c.a.a_2<DialogManager> helperProvider) {
        // These checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object a() {
        GroupPresenter instance = new GroupPresenter(repositoryProvider.a(), helperProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.b_2<GroupPresenter> create(a.b_2<GroupPresenter> membersInjector, c.a.a_2<GroupRepository> repositoryProvider, c.a.a_2<DialogManager> helperProvider) {
        return new GroupListAdapterFactory(membersInjector, repositoryProvider, helperProvider);
    }
}
