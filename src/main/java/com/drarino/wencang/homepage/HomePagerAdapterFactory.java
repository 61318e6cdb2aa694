/*
 * Dagger factory for HomePagerAdapter. Each get() resolves the context and layout inflater, wraps
 * the three page-provider Providers in DoubleCheckLazy, constructs the adapter and then runs
 * member injection on it. The HomePagerAdapter constructor calls get() on all three lazies, so
 * building the adapter here also builds the article, group and personal page providers.
 */
package com.drarino.wencang.homepage;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePagerAdapterFactory implements Factory<HomePagerAdapter> {
    private final MembersInjector<HomePagerAdapter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<ArticlePageProvider> articlePageProvider;
    private final Provider<GroupPageProvider> groupPageProvider;
    private final Provider<PersonalPageProvider> personalPageProvider;

    /**
     * The constructor is private, so create is the only entry point. The asserts check for null
     * only when assertions are enabled.
     */
    private HomePagerAdapterFactory(MembersInjector<HomePagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> layoutInflaterProvider, Provider<ArticlePageProvider> articlePageProvider, Provider<GroupPageProvider> groupPageProvider, Provider<PersonalPageProvider> personalPageProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert layoutInflaterProvider != null;
        this.layoutInflaterProvider = layoutInflaterProvider;
        assert articlePageProvider != null;
        this.articlePageProvider = articlePageProvider;
        assert groupPageProvider != null;
        this.groupPageProvider = groupPageProvider;
        assert personalPageProvider != null;
        this.personalPageProvider = personalPageProvider;
    }

    @Override
    public final HomePagerAdapter get() {
        // Each DoubleCheckLazy defers its Provider until its first get() and caches the result, so
        // later calls return the same page instance. Each adapter gets a fresh set of lazies.
        HomePagerAdapter instance = new HomePagerAdapter(contextProvider.get(), layoutInflaterProvider.get(), DoubleCheckLazy.create(articlePageProvider), DoubleCheckLazy.create(groupPageProvider), DoubleCheckLazy.create(personalPageProvider));
        // Injection runs after the constructor, so fields injected here are still unset while
        // addTab runs inside it.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomePagerAdapter> create(MembersInjector<HomePagerAdapter> membersInjector, Provider<Context> contextProvider, Provider<LayoutInflater> layoutInflaterProvider, Provider<ArticlePageProvider> articlePageProvider, Provider<GroupPageProvider> groupPageProvider, Provider<PersonalPageProvider> personalPageProvider) {
        return new HomePagerAdapterFactory(membersInjector, contextProvider, layoutInflaterProvider, articlePageProvider, groupPageProvider, personalPageProvider);
    }
}
