/*
 * Creates GroupSearchAdapter instances for Dagger. Each get builds a new adapter from the
 * repository and dialog manager providers, then runs the members injector on it.
 */
package com.drarino.wencang.search;

import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupSearchAdapterFactory implements Factory<GroupSearchAdapter> {
    private final MembersInjector<GroupSearchAdapter> membersInjector;
    private final Provider<GroupRepository> repositoryProvider;
    private final Provider<DialogManager> dialogManagerProvider;

    private GroupSearchAdapterFactory(MembersInjector<GroupSearchAdapter> membersInjector, Provider<GroupRepository> repositoryProvider, Provider<DialogManager> dialogManagerProvider) {
		// These checks run only when assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert dialogManagerProvider != null;
		this.dialogManagerProvider = dialogManagerProvider;
	}

	/**
	 * create is the only way to get a factory, since the constructor is private.
	 */
	public static Factory<GroupSearchAdapter> create(MembersInjector<GroupSearchAdapter> membersInjector, Provider<GroupRepository> repositoryProvider, Provider<DialogManager> dialogManagerProvider) {
		return new GroupSearchAdapterFactory(membersInjector, repositoryProvider, dialogManagerProvider);
	}

	@Override
	public final GroupSearchAdapter get() {
		// Members are injected after the constructor, so the constructor can use only its two
		// arguments.
		GroupSearchAdapter adapter = new GroupSearchAdapter(repositoryProvider.get(), dialogManagerProvider.get());
		membersInjector.injectMembers(adapter);
		return adapter;
	}

}
