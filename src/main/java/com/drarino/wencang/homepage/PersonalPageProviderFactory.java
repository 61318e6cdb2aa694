/*
 * Dagger factory for PersonalPageProvider. create keeps the three dependency providers. Each get()
 * resolves the context, the personal pager adapter and the user manager right away, passes them to
 * the constructor, then injects the remaining members into the new instance. Nothing is cached, so
 * every get() yields a separate provider.
 */
package com.drarino.wencang.homepage;

import android.content.Context;

import com.drarino.wencang.personal.PersonalPagerAdapter;
import com.drarino.wencang.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalPageProviderFactory implements Factory<PersonalPageProvider> {
    private final MembersInjector<PersonalPageProvider> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<PersonalPagerAdapter> personalManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    private PersonalPageProviderFactory(MembersInjector<PersonalPageProvider> membersInjector, Provider<Context> contextProvider, Provider<PersonalPagerAdapter> personalManagerProvider, Provider<UserManager> userManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert personalManagerProvider != null;
        this.personalManagerProvider = personalManagerProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public final PersonalPageProvider get() {
        // All three dependencies are resolved eagerly, so a PersonalPagerAdapter is obtained
        // whenever this page provider is built, unlike the lazily wrapped adapters of the article
        // page.
        PersonalPageProvider instance = new PersonalPageProvider(contextProvider.get(), personalManagerProvider.get(), userManagerProvider.get());
        // Member injection needs the constructed object, so it must follow the constructor call;
        // injected fields are unset while the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PersonalPageProvider> create(MembersInjector<PersonalPageProvider> membersInjector, Provider<Context> contextProvider, Provider<PersonalPagerAdapter> personalManagerProvider, Provider<UserManager> userManagerProvider) {
        return new PersonalPageProviderFactory(membersInjector, contextProvider, personalManagerProvider, userManagerProvider);
    }
}
