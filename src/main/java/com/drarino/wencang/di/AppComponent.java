/*
 * Declares the application-level graph. activityComponent builds a child graph for one Activity,
 * and the inject methods fill types whose dependencies all come from the application level. The
 * no-argument methods each return one object. In DaggerAppComponent, the managers, settings,
 * dialog helper and visit history come from cached providers, so repeat calls return one instance,
 * while the adapter-returning methods go back through their factories.
 */
package com.drarino.wencang.di;

import com.drarino.wencang.PickActivity;
import com.drarino.wencang.article.AddArticleService;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.article.ui.ArticleDetailActivity;
import com.drarino.wencang.category.CategoryAdapter;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.RecommendedCategoryAdapter;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.ui.GroupListActivity;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.helper.view.ArticleEditModeToolbarContainer;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainer;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;

/**
 * 应用级注入组件
 */
public interface AppComponent {

    /**
     * Each call builds a separate child graph that shares this component's cached instances.
     */
    ActivityInjector activityComponent(ActivityModule activityModule);
    UserManager userComponent();
    void inject(PickActivity instance);
    void inject(AddArticleService instance);
    void inject(ArticleDetailActivity instance);
    void inject(GroupListActivity instance);
    void inject(ArticleEditModeToolbarContainer instance);
    void inject(ListEditModeToolbarContainer instance);
    CategoryAdapter categoryComponent();
    RecommendedCategoryAdapter categoryListComponent();
    CategoryManager categoryComponentProvided();
    GroupRecyclerViewAdapter groupComponent();
    SettingsStore settingsComponent();
    ArticleRepository articleComponent();
    GroupRepository groupComponentProvided();
    DialogManager helperComponent();
    RecentlyVisitedArticles articleAdapter();
}
