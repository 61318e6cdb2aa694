/*
 * Builds the application-wide object graph in its constructor and serves it through AppComponent's
 * accessors and inject methods. The database, session, settings, user, group, article, category,
 * helper, data and visit-history providers are wrapped in ScopedProvider, so each yields one
 * shared instance for the life of this component. The remaining providers go back through their
 * factories on each get(). Package-private provider fields are read directly by
 * ActivityComponentImpl, which activityComponent creates per ActivityModule. Construction needs an
 * AppComponentBuilder whose modules are already set, because their references are captured during
 * construction.
 */
package com.drarino.wencang.di;

import android.app.Service;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.widget.RelativeLayout;

import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.PickActivity;
import com.drarino.wencang.PickActivityMembersInjector;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.WencangDaoMaster;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.AddArticleService;
import com.drarino.wencang.article.AddArticleServiceMembersInjector;
import com.drarino.wencang.article.ArticleHistoryManagerFactory;
import com.drarino.wencang.article.ArticleHistoryManagerMembersInjector;
import com.drarino.wencang.article.ArticleManagerFactory;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.article.ui.ArticleDetailActivity;
import com.drarino.wencang.article.ui.ArticleDetailActivityMembersInjector;
import com.drarino.wencang.category.CategoryAdapter;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.CategoryManagerFactory;
import com.drarino.wencang.category.CategoryAdapterFactory;
import com.drarino.wencang.category.CategoryPresenterFactory;
import com.drarino.wencang.category.RecommendedCategoryAdapter;
import com.drarino.wencang.category.RecommendedCategoryAdapterFactory;
import com.drarino.wencang.category.ui.ListActivity;
import com.drarino.wencang.data.DataManager;
import com.drarino.wencang.data.DataManagerFactory;
import com.drarino.wencang.group.GroupManagerFactory;
import com.drarino.wencang.group.GroupPresenter;
import com.drarino.wencang.group.GroupListAdapterFactory;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;
import com.drarino.wencang.group.GroupRecyclerViewAdapterFactory;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.ui.GroupListActivity;
import com.drarino.wencang.group.ui.GroupListActivityMembersInjector;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.helper.HelperFactory;
import com.drarino.wencang.helper.view.ArticleEditModeToolbarContainer;
import com.drarino.wencang.helper.view.ArticleEditModeToolbarContainerMembersInjector;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainer;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainerMembersInjector;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.settings.SettingsStore_Factory;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.UserManagerFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

/**
 * AppComponent 的实现
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Scoped below, so one WencangDaoMaster and one WencangDaoSession serve every manager built
     * from them.
     */
    private Provider<WencangDaoSession> sessionProvider;
    private Provider<WencangDaoMaster> databaseProvider;
    /**
     * Fields without private are read by ActivityComponentImpl in the same package, so narrowing
     * their access breaks that class.
     */
    Provider<SettingsStore> settingsProvider;
    Provider<UserManager> userComponentProvider;
    Provider<Context> contextProvider;
    Provider<GroupRepository> groupComponentProvider;
    Provider<ArticleRepository> articleComponentProvider;
    private MembersInjector<PickActivity> pickActivityInjector;
    Provider<CategoryManager> categoryComponentProvider;
    private Provider<CategoryAdapter> categoryListProvider;
    private Provider<RecommendedCategoryAdapter> categoryProvider;
    Provider<DialogManager> helperComponentProvider;
    Provider<GroupRecyclerViewAdapter> groupListProvider;
    Provider<DataManager> downloadProvider;
    private MembersInjector<RecentlyVisitedArticles> articleAdapterModule;
    Provider<RecentlyVisitedArticles> articleAdapterProvider;
    private MembersInjector<AddArticleService> articleServiceInjector;
    private MembersInjector<ListEditModeToolbarContainer> toolbarInjector;
    Provider<GroupPresenter> groupAdapterProvider;
    private MembersInjector<GroupListActivity> groupListInjector;
    private MembersInjector<ArticleDetailActivity> articleDetailInjector;
    private MembersInjector<ArticleEditModeToolbarContainer> articleToolbarInjector;
    Provider<CategoryAdapter> categoryListProvider2;

    private DaggerAppComponent(AppComponentBuilder builder) {
        // Only an assert guards builder. With assertions off, a null builder fails at
        // builder.appModule on the next statement.
        assert builder != null;

        // DatabaseProvider.get() opens a new helper on every call. Scoping makes that happen once,
        // and the session provider takes this scoped provider, so it always wraps the same master.
        databaseProvider = ScopedProvider.create(DatabaseProvider.create(builder.appModule));
        sessionProvider = ScopedProvider.create(SessionProvider.create(builder.appModule, databaseProvider));
        // Not scoped, but AppContextProvider returns the same module.context on each get().
        contextProvider = AppContextProvider.create(builder.appModule);
        // Each manager is created after every provider it receives: settings before user, user
        // before group, group before article, and article before category. This order is needed
        // because create takes each field's value at that moment.
        settingsProvider = ScopedProvider.create(SettingsStore_Factory.create(contextProvider));
        userComponentProvider = ScopedProvider.create(UserManagerFactory.create(sessionProvider, settingsProvider));
        groupComponentProvider = 
        ScopedProvider.create(GroupManagerFactory.create(sessionProvider, userComponentProvider, settingsProvider));
        articleComponentProvider = ScopedProvider.create(ArticleManagerFactory.create(contextProvider, sessionProvider, userComponentProvider, groupComponentProvider, settingsProvider));
        pickActivityInjector = PickActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(), 
            userComponentProvider, 
            articleComponentProvider, 
            groupComponentProvider);
        categoryComponentProvider = ScopedProvider.create(CategoryManagerFactory.create(contextProvider, sessionProvider, articleComponentProvider, userComponentProvider));
        // The adapters are not passed through ScopedProvider.create the way the managers are. They are built
        // from the manager providers above.
        categoryListProvider = CategoryPresenterFactory.create(MembersInjectors.<CategoryAdapter>noOp(), categoryComponentProvider, articleComponentProvider);
        categoryProvider = RecommendedCategoryAdapterFactory.create(MembersInjectors.<RecommendedCategoryAdapter>noOp(), categoryComponentProvider);
        // HelperFactory is called through newInstance rather than create, but the result is still
        // wrapped, so one DialogManager is shared.
        helperComponentProvider = ScopedProvider.create(HelperFactory.newInstance(articleComponentProvider, categoryComponentProvider, groupComponentProvider));
        groupListProvider = GroupRecyclerViewAdapterFactory.create(MembersInjectors.<GroupRecyclerViewAdapter>noOp(), groupComponentProvider, helperComponentProvider);
        // This holds the DataManager built over the article, category, group and user managers
        // plus settings. ActivityComponentImpl passes it to its article and group page providers.
        downloadProvider = ScopedProvider.create(DataManagerFactory.create(articleComponentProvider, categoryComponentProvider, groupComponentProvider, settingsProvider, userComponentProvider));
        articleAdapterModule = new ArticleHistoryManagerMembersInjector();
        // The injector from the line above goes to ArticleHistoryManagerFactory with the context
        // and article providers. The scoped result is the single RecentlyVisitedArticles that
        // articleAdapter() returns and ActivityComponentImpl's history adapters receive.
        articleAdapterProvider = ScopedProvider.create(ArticleHistoryManagerFactory.create(articleAdapterModule, contextProvider, articleComponentProvider));
        articleServiceInjector = AddArticleServiceMembersInjector.create(MembersInjectors.<Service>noOp(), 
            userComponentProvider, 
            articleComponentProvider, 
            categoryComponentProvider, 
            groupComponentProvider);
        toolbarInjector = ListEditModeToolbarContainerMembersInjector.create(MembersInjectors.<AppBarLayout>noOp(), 
            articleComponentProvider, 
            categoryComponentProvider, 
            groupComponentProvider, 
            helperComponentProvider);
        // This provider yields GroupPresenter, and GroupListActivity's injector receives it on the
        // next line, so it must be assigned first.
        groupAdapterProvider = GroupListAdapterFactory.create(MembersInjectors.<GroupPresenter>noOp(), groupComponentProvider, helperComponentProvider);
        groupListInjector = GroupListActivityMembersInjector.create(MembersInjectors.<ListActivity>noOp(), 
            groupAdapterProvider);
        articleDetailInjector = ArticleDetailActivityMembersInjector.create(MembersInjectors.<TransitionActivity>noOp(), 
            userComponentProvider, 
            articleComponentProvider);
        articleToolbarInjector = ArticleEditModeToolbarContainerMembersInjector.create(MembersInjectors.<RelativeLayout>noOp(), 
            helperComponentProvider, 
            articleComponentProvider, 
            groupComponentProvider, 
            userComponentProvider);
        // This is the only place builder.categoryModule is read. This second CategoryAdapter
        // provider feeds ActivityComponentImpl's article page provider, while categoryComponent()
        // serves categoryListProvider instead.
        categoryListProvider2 = CategoryAdapterFactory.create(builder.categoryModule, categoryComponentProvider, articleComponentProvider);
    }

    // 供外部创建实例
    public DaggerAppComponent(AppComponentBuilder builder, byte unused) {
        // Public entry point: callers get a builder from builder(), set appModule and
        // categoryModule, then pass it here. The byte is ignored.
        this(builder);
    }

    /**
     * Returns a builder with both module fields null.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder((byte) 0);
    }

    @Override
    public ActivityInjector activityComponent(ActivityModule activityModule) {
        return new ActivityComponentImpl(this, activityModule, (byte) 0);
    }

    @Override
    public UserManager userComponent() {
        // The provider is scoped, so every call yields the same UserManager.
        return userComponentProvider.get();
    }

    @Override
    public void inject(PickActivity instance) {
        pickActivityInjector.injectMembers(instance);
    }

    @Override
    public void inject(AddArticleService instance) {
        articleServiceInjector.injectMembers(instance);
    }

    @Override
    public void inject(ArticleDetailActivity instance) {
        articleDetailInjector.injectMembers(instance);
    }

    @Override
    public void inject(GroupListActivity instance) {
        groupListInjector.injectMembers(instance);
    }

    @Override
    public void inject(ArticleEditModeToolbarContainer instance) {
        articleToolbarInjector.injectMembers(instance);
    }

    @Override
    public void inject(ListEditModeToolbarContainer instance) {
        toolbarInjector.injectMembers(instance);
    }

    @Override
    public CategoryAdapter categoryComponent() {
        // Served from the unscoped CategoryPresenterFactory provider, so each call goes back
        // through the factory; categoryListProvider2 is a different CategoryAdapter provider.
        return categoryListProvider.get();
    }

    @Override
    public RecommendedCategoryAdapter categoryListComponent() {
        return categoryProvider.get();
    }

    @Override
    public CategoryManager categoryComponentProvided() {
        return categoryComponentProvider.get();
    }

    @Override
    public GroupRecyclerViewAdapter groupComponent() {
        // Unscoped, and the same provider feeds ActivityComponentImpl's group page and personal
        // pager adapters.
        return groupListProvider.get();
    }

    @Override
    public SettingsStore settingsComponent() {
        return settingsProvider.get();
    }

    @Override
    public ArticleRepository articleComponent() {
        return articleComponentProvider.get();
    }

    @Override
    public GroupRepository groupComponentProvided() {
        return groupComponentProvider.get();
    }

    @Override
    public DialogManager helperComponent() {
        return helperComponentProvider.get();
    }

    @Override
    public RecentlyVisitedArticles articleAdapter() {
        return articleAdapterProvider.get();
    }

}
