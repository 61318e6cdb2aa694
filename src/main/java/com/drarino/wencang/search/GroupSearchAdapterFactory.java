package com.drarino.wencang.search;

import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;

/**
 * Builds a new GroupSearchAdapter on each call from the repository and dialog manager providers,
 * then hands it to membersInjector.
 */
public final class GroupSearchAdapterFactory implements a.a.b_2 {
    private final a.b_2<GroupSearchAdapter> membersInjector;
    private final c.a.a_2<GroupRepository> repositoryProvider;
    private final c.a.a_2<DialogManager> dialogManagerProvider;

    private GroupSearchAdapterFactory(a.b_2<GroupSearchAdapter> membersInjector, c.a.a_2<GroupRepository> repositoryProvider, c.a.a_2<DialogManager> dialogManagerProvider) {
		// These checks are enforced only when Java assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert dialogManagerProvider != null;
		this.dialogManagerProvider = dialogManagerProvider;
	}

	public static a.a.b_2<GroupSearchAdapter> create(a.b_2<GroupSearchAdapter> membersInjector, c.a.a_2<GroupRepository> repositoryProvider, c.a.a_2<DialogManager> dialogManagerProvider) {
		return new GroupSearchAdapterFactory(membersInjector, repositoryProvider, dialogManagerProvider);
	}

	@Override
	public final Object a() {
		GroupSearchAdapter group = new GroupSearchAdapter(repositoryProvider.a(), dialogManagerProvider.a());
		// Runs after construction, so injected members are not set during the constructor.
		membersInjector.a(group);
		return group;
	}

}
