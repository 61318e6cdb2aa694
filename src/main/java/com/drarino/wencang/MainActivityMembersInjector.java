package com.drarino.wencang;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.homepage.HomePagerAdapter;
import com.drarino.wencang.settings.SettingsStore;

/**
 * Injects MainActivity's fields from the given providers.
 */
public final class MainActivityMembersInjector implements a.b_2 {
    private final a.b_2<BaseActivity> baseInjector;
    private final c.a.a_2<ArticleRepository> articleProvider;
    private final c.a.a_2<RecentlyVisitedArticles> articleStatisticsProvider;
    private final c.a.a_2<HomePagerAdapter> homepageProvider;
    private final c.a.a_2<SettingsStore> settingsProvider;

    /**
     * The parameter order differs from the field order. create passes the parameters through in
     * the same order.
     */
    private MainActivityMembersInjector(a.b_2<BaseActivity> baseInjector, c.a.a_2<SettingsStore> settingsProvider, c.a.a_2<ArticleRepository> articleProvider, c.a.a_2<RecentlyVisitedArticles> articleStatisticsProvider, c.a.a_2<HomePagerAdapter> homepageProvider) {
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

    public static a.b_2<MainActivity> create(a.b_2<BaseActivity> baseInjector, c.a.a_2<SettingsStore> settingsProvider, c.a.a_2<ArticleRepository> articleProvider, c.a.a_2<RecentlyVisitedArticles> articleStatisticsProvider, c.a.a_2<HomePagerAdapter> homepageProvider) {
        return new MainActivityMembersInjector(baseInjector, settingsProvider, articleProvider, articleStatisticsProvider, homepageProvider);
    }

    @Override
    public final void a(Object o) {
        MainActivity instance = (MainActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity members are filled first, before the subclass fields.
        this.baseInjector.a(instance);
        instance.settingsStore = this.settingsProvider.a();
        instance.articleRepository = this.articleProvider.a();
        // articleSyncer takes the value from the RecentlyVisitedArticles provider.
        instance.articleSyncer = this.articleStatisticsProvider.a();
        // Unlike the other fields, this one gets a.a.a_2.a applied to the provider itself, not a
        // value taken now.
        instance.homePageAdapterProvider = a.a.a_2.a(this.homepageProvider);
    }
}
