package com.drarino.wencang.group;

import com.drarino.wencang.helper.DialogManager;

/**
 * Each call to a() builds a new adapter and runs the members injector on it before returning it.
 */
public final class GroupRecyclerViewAdapterFactory implements a.a.b_2 {
    private final a.b_2<GroupRecyclerViewAdapter> membersInjector;
    private final c.a.a_2<GroupRepository> repositoryProvider;
    private final c.a.a_2<DialogManager> dialogManagerProvider;

    private GroupRecyclerViewAdapterFactory(a.b_2<GroupRecyclerViewAdapter> membersInjector, c.a.a_2<GroupRepository> repositoryProvider, c.a.a_2<DialogManager> dialogManagerProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null argument is
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public final Object a() {
        // The adapter is constructed before injection, so it has already registered with the
        // repository when the injector runs.
        GroupRecyclerViewAdapter adapter = new GroupRecyclerViewAdapter(this.repositoryProvider.a(), this.dialogManagerProvider.a());
        this.membersInjector.a(adapter);
        return adapter;
    }

    public static a.a.b_2<GroupRecyclerViewAdapter> create(a.b_2<GroupRecyclerViewAdapter> membersInjector, c.a.a_2<GroupRepository> repositoryProvider, c.a.a_2<DialogManager> dialogManagerProvider) {
        return new GroupRecyclerViewAdapterFactory(membersInjector, repositoryProvider, dialogManagerProvider);
    }
}
