/*
 * Injects the group list activity's dependencies: injectMembers runs the base ListActivity
 * injector first and then assigns groupAdapter from the GroupPresenter provider. A null instance
 * raises NullPointerException before either step runs.
 */
package com.drarino.wencang.group.ui;

import com.drarino.wencang.category.ui.ListActivity;
import com.drarino.wencang.group.GroupPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupListActivityMembersInjector implements MembersInjector<GroupListActivity> {
    private final MembersInjector<ListActivity> baseInjector;
    private final Provider<GroupPresenter> presenterProvider;

    private GroupListActivityMembersInjector(MembersInjector<ListActivity> baseInjector, Provider<GroupPresenter> presenterProvider) {
        // The null checks run only with assertions enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GroupListActivity> create(MembersInjector<ListActivity> baseInjector, Provider<GroupPresenter> presenterProvider) {
        return new GroupListActivityMembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public final void injectMembers(GroupListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(instance);
        // The presenter provider's value is stored in the field named groupAdapter.
        instance.groupAdapter = this.presenterProvider.get();
    }
}
