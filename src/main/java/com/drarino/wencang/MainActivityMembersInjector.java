/*
 * Fills MainActivity's injected fields from providers. create builds the injector from the
 * BaseActivity injector and four providers, and the constructor's asserts reject nulls only when
 * assertions are enabled. injectMembers runs the base injector first, so inherited fields are set
 * before MainActivity's own. It then takes one value from each of three providers and stores a
 * lazy wrapper for the fourth.
 */
package com.drarino.wencang;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.homepage.HomePagerAdapter;
import com.drarino.wencang.settings.SettingsStore;
import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<ArticleRepository> articleProvider;
    private final Provider<RecentlyVisitedArticles> articleStatisticsProvider;
    private final Provider<HomePagerAdapter> homepageProvider;
    private final Provider<SettingsStore> settingsProvider;

    private MainActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<SettingsStore> settingsProvider, Provider<ArticleRepository> articleProvider, Provider<RecentlyVisitedArticles> articleStatisticsProvider, Provider<HomePagerAdapter> homepageProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert articleProvider != null;
        this.articleProvider = articleProvider;
        assert articleStatisticsProvider != null;
        this.articleStatisticsProvider = articleStatisticsProvider;
        assert homepageProvider != null;
        this.homepageProvider = homepageProvider;
    }

    /**
     * The argument order, settings before article, differs from the field order. Callers must
     * follow this signature rather than the field list.
     */
    public static MembersInjector<MainActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<SettingsStore> settingsProvider, Provider<ArticleRepository> articleProvider, Provider<RecentlyVisitedArticles> articleStatisticsProvider, Provider<HomePagerAdapter> homepageProvider) {
        return new MainActivityMembersInjector(baseInjector, settingsProvider, articleProvider, articleStatisticsProvider, homepageProvider);
    }

    @Override
    public final void injectMembers(MainActivity o) {
        MainActivity instance = (MainActivity) o;
        // A null target fails here with an explicit message, before any provider or the base
        // injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields go first, so the MainActivity fields assigned next are set after them.
        this.baseInjector.injectMembers(instance);
        // Each get() runs once per injectMembers call; whether two injections share an instance
        // depends on the provider's scope.
        instance.settingsStore = this.settingsProvider.get();
        instance.articleRepository = this.articleProvider.get();
        instance.articleSyncer = this.articleStatisticsProvider.get();
        // Unlike the other fields, this one gets DoubleCheckLazy.create applied to the provider itself, not a
        // value taken now.
        instance.homePageAdapterProvider = DoubleCheckLazy.create(this.homepageProvider);
    }
}
