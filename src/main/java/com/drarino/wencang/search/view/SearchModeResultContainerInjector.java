/*
 * Dagger members injector for the result container. It first runs the injector for the
 * RelativeLayout supertype and then assigns presenter a value from the provider. Instances are
 * made only through create.
 */
package com.drarino.wencang.search.view;

import android.widget.RelativeLayout;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.drarino.wencang.search.SearchPagerAdapter;

public final class SearchModeResultContainerInjector implements MembersInjector<SearchModeResultContainer> {

    private final MembersInjector<RelativeLayout> membersInjector;
    private final Provider<SearchPagerAdapter> presenterProvider;

    private SearchModeResultContainerInjector(MembersInjector<RelativeLayout> membersInjector, Provider<SearchPagerAdapter> presenterProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument surfaces later
        // as a NullPointerException in injectMembers.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchModeResultContainer> create(MembersInjector<RelativeLayout> membersInjector, Provider<SearchPagerAdapter> presenterProvider) {
        return new SearchModeResultContainerInjector(membersInjector, presenterProvider);
    }

    @Override
    public final void injectMembers(SearchModeResultContainer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // The provider is asked again on each call, so whether containers share one adapter
        // depends on how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
