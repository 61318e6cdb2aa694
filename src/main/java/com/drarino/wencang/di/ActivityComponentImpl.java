/*
 * Builds the object graph for one activity. The constructor creates one Provider or
 * MembersInjector per type. It mixes two activity-level providers, the Activity as a Context and
 * its LayoutInflater, with application-level providers read from the DaggerAppComponent it is
 * given. The home, personal, group, search and user-guide adapters are chained so that each takes
 * the providers assigned before it. Each inject method hands its target to the matching
 * MembersInjector. Instances come from DaggerAppComponent.activityComponent, and each call builds
 * a new graph bound to the given module's Activity.
 */
package com.drarino.wencang.di;

import android.app.Service;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.MainActivity;
import com.drarino.wencang.MainActivityMembersInjector;
import com.drarino.wencang.PickActivity;
import com.drarino.wencang.PickActivityMembersInjector;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.article.AddArticleService;
import com.drarino.wencang.article.AddArticleServiceMembersInjector;
import com.drarino.wencang.article.ArticleAdapterFactory;
import com.drarino.wencang.article.ArticleRecyclerViewAdapter;
import com.drarino.wencang.article.ArticleVisitedHistoryRecyclerViewAdapter;
import com.drarino.wencang.article.ArticleVisitedHistoryRecyclerViewAdapterFactory;
import com.drarino.wencang.article.GroupArticleRecyclerViewAdapter;
import com.drarino.wencang.article.GroupArticleRecyclerViewAdapterFactory;
import com.drarino.wencang.article.ArticleHistoryManagerMembersInjector;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.article.ui.ArticleDetailActivity;
import com.drarino.wencang.article.ui.ArticleDetailActivityMembersInjector;
import com.drarino.wencang.category.ui.CategoryDetailActivity;
import com.drarino.wencang.category.ui.CategoryDetailActivity_MembersInjector;
import com.drarino.wencang.category.ui.ListActivity;
import com.drarino.wencang.group.GroupArticlePagerAdapter;
import com.drarino.wencang.group.GroupArticlePagerAdapterFactory;
import com.drarino.wencang.group.ui.GroupDetailActivity;
import com.drarino.wencang.group.ui.GroupDetailActivityMembersInjector;
import com.drarino.wencang.group.ui.GroupListActivity;
import com.drarino.wencang.group.ui.GroupListActivityMembersInjector;
import com.drarino.wencang.helper.view.ArticleEditModeToolbarContainer;
import com.drarino.wencang.helper.view.ArticleEditModeToolbarContainerMembersInjector;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainer;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainerMembersInjector;
import com.drarino.wencang.homepage.ArticlePageProvider;
import com.drarino.wencang.homepage.ArticlePageProviderFactory;
import com.drarino.wencang.homepage.GroupPageProvider;
import com.drarino.wencang.homepage.GroupPageProviderFactory;
import com.drarino.wencang.homepage.HomePagerAdapter;
import com.drarino.wencang.homepage.HomePagerAdapterFactory;
import com.drarino.wencang.homepage.PersonalPageProvider;
import com.drarino.wencang.homepage.PersonalPageProviderFactory;
import com.drarino.wencang.personal.PersonalPagerAdapter;
import com.drarino.wencang.personal.PersonalPagerAdapterFactory;
import com.drarino.wencang.search.ArticleSearchAdapter;
import com.drarino.wencang.search.ArticleSearchAdapterFactory;
import com.drarino.wencang.search.GroupSearchAdapter;
import com.drarino.wencang.search.GroupSearchAdapterFactory;
import com.drarino.wencang.search.SearchPagerAdapter;
import com.drarino.wencang.search.SearchPagerAdapterFactory;
import com.drarino.wencang.search.view.SearchModeResultContainer;
import com.drarino.wencang.search.view.SearchModeResultContainerInjector;
import com.drarino.wencang.userguide.UserGuideActivity;
import com.drarino.wencang.userguide.UserGuideActivityMembersInjector;
import com.drarino.wencang.userguide.UserGuidePageAdapter;
import com.drarino.wencang.userguide.UserGuidePageAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * ActivityInjector 的实现
 */
final class ActivityComponentImpl implements ActivityInjector {

    /**
     * Source of the application-level providers. Its package-private fields are read directly
     * during construction, so that component must be fully constructed first, which
     * activityComponent guarantees because it is an instance method.
     */
    final DaggerAppComponent appComponent;

    /**
     * Only the two activity-level factories receive this module, and they read its activity field
     * on each get(), not here.
     */
    private final ActivityModule module;
    
    /**
     * None of the providers below is wrapped in ScopedProvider, so this component caches nothing
     * itself and each get() goes back through the factory.
     */
    private Provider<LayoutInflater> inflaterProvider;
    private Provider<Context> contextProvider;
    private Provider<ArticleRecyclerViewAdapter> articleAdapterProvider;
    private Provider<ArticlePageProvider> articlePageProvider;
    private Provider<GroupPageProvider> groupPageProvider;
    private Provider<ArticleVisitedHistoryRecyclerViewAdapter> historyAdapterProvider;
    private Provider<PersonalPagerAdapter> personalPagerAdapterProvider;
    private Provider<PersonalPageProvider> personalPageProvider;
    private Provider<HomePagerAdapter> homePagerAdapterProvider;
    private MembersInjector<MainActivity> mainActivityInjector;
    private MembersInjector<CategoryDetailActivity> categoryDetailInjector;
    private Provider<GroupArticleRecyclerViewAdapter> groupArticleAdapterProvider;
    private Provider<GroupArticlePagerAdapter> groupArticlePagerAdapterProvider;
    private MembersInjector<GroupDetailActivity> groupDetailInjector;
    private Provider<ArticleSearchAdapter> articleSearchAdapterProvider;
    private Provider<GroupSearchAdapter> groupSearchAdapterProvider;
    private Provider<SearchPagerAdapter> searchPagerAdapterProvider;
    private MembersInjector<SearchModeResultContainer> searchResultInjector;
    private Provider<UserGuidePageAdapter> userGuidePageAdapterProvider;
    private MembersInjector<UserGuideActivity> userGuideInjector;
    private MembersInjector<PickActivity> pickActivityInjector;
    private MembersInjector<RecentlyVisitedArticles> recentlyVisitedInjector;
    private MembersInjector<AddArticleService> articleServiceInjector;
    private MembersInjector<ListEditModeToolbarContainer> toolbarInjector;
    private MembersInjector<GroupListActivity> groupListInjector;
    private MembersInjector<ArticleDetailActivity> articleDetailInjector;
    private MembersInjector<ArticleEditModeToolbarContainer> articleToolbarInjector;

    private ActivityComponentImpl(
            DaggerAppComponent appComponent, ActivityModule activityModule) {

        this.appComponent = appComponent;
        // The activityModule argument is rejected before any factory captures it, but appComponent
        // is not checked and a null one fails at the first field read below.
        if (activityModule == null) {
            throw new NullPointerException();
        }
        this.module = activityModule;

        // Assignment order matters. Each create call receives the value a provider field holds at
        // that moment, so a provider must be assigned before any line that passes it on. Moving
        // inflaterProvider below articleAdapterProvider, for example, would hand that factory
        // null.
        inflaterProvider = LayoutInflaterProvider.create(module);
        // This yields the Activity itself, unlike appComponent.contextProvider, which yields the
        // application Context. Both kinds are passed below, so check which one a factory receives
        // before swapping them.
        contextProvider = ActivityContextProvider.create(module);
        // Takes the application Context from appComponent but this Activity's LayoutInflater,
        // whereas the page providers below take the Activity Context.
        articleAdapterProvider = ArticleAdapterFactory.create(MembersInjectors.<ArticleRecyclerViewAdapter>noOp(), appComponent.contextProvider, inflaterProvider, appComponent.articleComponentProvider, appComponent.categoryComponentProvider);
        // Receives appComponent.categoryListProvider2, the CategoryAdapter provider built from the
        // CategoryModule, not the provider behind AppComponent.categoryComponent().
        articlePageProvider = ArticlePageProviderFactory.create(MembersInjectors.<ArticlePageProvider>noOp(), contextProvider, appComponent.downloadProvider, appComponent.userComponentProvider, appComponent.settingsProvider, articleAdapterProvider, appComponent.categoryListProvider2);
        groupPageProvider = GroupPageProviderFactory.create(MembersInjectors.<GroupPageProvider>noOp(), contextProvider, appComponent.downloadProvider, appComponent.groupListProvider);
        // Receives the scoped RecentlyVisitedArticles provider held in
        // appComponent.articleAdapterProvider, whose get() returns one cached instance for every
        // history adapter made here.
        historyAdapterProvider = ArticleVisitedHistoryRecyclerViewAdapterFactory.create(MembersInjectors.<ArticleVisitedHistoryRecyclerViewAdapter>noOp(), appComponent.articleComponentProvider, appComponent.articleAdapterProvider);
        // Uses historyAdapterProvider from the line above and the application's group list adapter
        // provider, and is itself fed into personalPageProvider next.
        personalPagerAdapterProvider = PersonalPagerAdapterFactory.create(MembersInjectors.<PersonalPagerAdapter>noOp(), appComponent.contextProvider, inflaterProvider, historyAdapterProvider, appComponent.groupListProvider);
        personalPageProvider = PersonalPageProviderFactory.create(MembersInjectors.<PersonalPageProvider>noOp(), contextProvider, personalPagerAdapterProvider, appComponent.userComponentProvider);
        // Depends, directly or through personalPageProvider, on every page provider built above,
        // which is why it is assigned after all of them.
        homePagerAdapterProvider = HomePagerAdapterFactory.create(MembersInjectors.<HomePagerAdapter>noOp(), appComponent.contextProvider, inflaterProvider, articlePageProvider, groupPageProvider, personalPageProvider);
        // The supertype injector for BaseActivity is MembersInjectors.noOp(), which injects
        // nothing at that level.
        mainActivityInjector = MainActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(), appComponent.settingsProvider, appComponent.articleComponentProvider, appComponent.articleAdapterProvider, homePagerAdapterProvider);
        // Mixes this component's articleAdapterProvider, bound to the Activity's inflater, with
        // the application-scoped category and article managers.
        categoryDetailInjector = CategoryDetailActivity_MembersInjector.create(MembersInjectors.<ListActivity>noOp(), articleAdapterProvider, appComponent.categoryComponentProvider, appComponent.articleComponentProvider);
        groupArticleAdapterProvider = GroupArticleRecyclerViewAdapterFactory.create(MembersInjectors.<GroupArticleRecyclerViewAdapter>noOp());
        // Group chain: the recycler adapter provider above feeds this pager adapter, which
        // GroupDetailActivity's injector receives next along with the group manager and dialog
        // helper.
        groupArticlePagerAdapterProvider = GroupArticlePagerAdapterFactory.create(MembersInjectors.<GroupArticlePagerAdapter>noOp(), appComponent.contextProvider, inflaterProvider, groupArticleAdapterProvider);
        groupDetailInjector = GroupDetailActivityMembersInjector.create(MembersInjectors.<TransitionActivity>noOp(), appComponent.groupComponentProvider, appComponent.helperComponentProvider, groupArticlePagerAdapterProvider);
        articleSearchAdapterProvider = ArticleSearchAdapterFactory.create(MembersInjectors.<ArticleSearchAdapter>noOp(), appComponent.contextProvider, inflaterProvider, appComponent.articleComponentProvider, appComponent.categoryComponentProvider);
        groupSearchAdapterProvider = GroupSearchAdapterFactory.create(MembersInjectors.<GroupSearchAdapter>noOp(), appComponent.groupComponentProvider, appComponent.helperComponentProvider);
        // Search chain, built in dependency order: the article and group search adapters first,
        // then this pager adapter, then the container injector that takes it.
        searchPagerAdapterProvider = SearchPagerAdapterFactory.create(MembersInjectors.<SearchPagerAdapter>noOp(), appComponent.contextProvider, inflaterProvider, articleSearchAdapterProvider, groupSearchAdapterProvider);
        // The supertype level here is typed RelativeLayout, and it is also a noOp injector.
        searchResultInjector = SearchModeResultContainerInjector.create(MembersInjectors.<RelativeLayout>noOp(), searchPagerAdapterProvider);
        userGuidePageAdapterProvider = UserGuidePageAdapterFactory.create(MembersInjectors.<UserGuidePageAdapter>noOp(), appComponent.contextProvider, inflaterProvider, appComponent.settingsProvider);
        // User guide chain: the page adapter above also receives the settings store, and this
        // injector passes that adapter provider to UserGuideActivity.
        userGuideInjector = UserGuideActivityMembersInjector.create(MembersInjectors.<TransitionActivity>noOp(), userGuidePageAdapterProvider);
        pickActivityInjector = PickActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(), 
            appComponent.userComponentProvider, 
            appComponent.articleComponentProvider, 
            appComponent.groupComponentProvider);
        recentlyVisitedInjector = new ArticleHistoryManagerMembersInjector();
        articleServiceInjector = AddArticleServiceMembersInjector.create(MembersInjectors.<Service>noOp(), 
            appComponent.userComponentProvider, 
            appComponent.articleComponentProvider, 
            appComponent.categoryComponentProvider, 
            appComponent.groupComponentProvider);
        toolbarInjector = ListEditModeToolbarContainerMembersInjector.create(MembersInjectors.<AppBarLayout>noOp(), 
            appComponent.articleComponentProvider, 
            appComponent.categoryComponentProvider, 
            appComponent.groupComponentProvider, 
            appComponent.helperComponentProvider);
        groupListInjector = GroupListActivityMembersInjector.create(MembersInjectors.<ListActivity>noOp(), 
            appComponent.groupAdapterProvider);
        articleDetailInjector = ArticleDetailActivityMembersInjector.create(MembersInjectors.<TransitionActivity>noOp(), 
            appComponent.userComponentProvider, 
            appComponent.articleComponentProvider);
        articleToolbarInjector = ArticleEditModeToolbarContainerMembersInjector.create(MembersInjectors.<RelativeLayout>noOp(), 
            appComponent.helperComponentProvider, 
            appComponent.articleComponentProvider, 
            appComponent.groupComponentProvider, 
            appComponent.userComponentProvider);
    }

    // 供 DaggerAppComponent 创建实例
    ActivityComponentImpl(DaggerAppComponent appComponent, ActivityModule activityModule, byte unused) {
        // The byte argument only separates this package-private constructor from the private one.
        // Its value is ignored, and the null check runs in the delegate.
        this(appComponent, activityModule);
    }

    @Override
    public void inject(MainActivity instance) {
        // Each inject method delegates to the injector built in the constructor, and only the five
        // target types declared by ActivityInjector are reachable this way.
        mainActivityInjector.injectMembers(instance);
    }

    @Override
    public void inject(CategoryDetailActivity instance) {
        categoryDetailInjector.injectMembers(instance);
    }

    @Override
    public void inject(GroupDetailActivity instance) {
        groupDetailInjector.injectMembers(instance);
    }

    @Override
    public void inject(SearchModeResultContainer instance) {
        searchResultInjector.injectMembers(instance);
    }

    @Override
    public void inject(UserGuideActivity instance) {
        userGuideInjector.injectMembers(instance);
    }
}
