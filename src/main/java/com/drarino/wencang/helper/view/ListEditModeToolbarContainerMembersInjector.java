package com.drarino.wencang.helper.view;

import android.support.design.widget.AppBarLayout;

import a.b_2;
import c.a.a_2;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;

/**
 * Fills the injected fields of a ListEditModeToolbarContainer. Each collaborator is fixed when the
 * injector is built, and create is the only way to build one.
 */
public final class ListEditModeToolbarContainerMembersInjector implements b_2 {
    private final b_2<AppBarLayout> appBarLayoutInjector;
    private final a_2<ArticleRepository> articleManagerProvider;
    private final a_2<CategoryManager> categoryManagerProvider;
    private final a_2<GroupRepository> groupManagerProvider;
    private final a_2<DialogManager> editModeHelperProvider;

    private ListEditModeToolbarContainerMembersInjector(b_2<AppBarLayout> appBarLayoutInjector,
                                                        a_2<ArticleRepository> articleManagerProvider,
                                                        a_2<CategoryManager> categoryManagerProvider,
                                                        a_2<GroupRepository> groupManagerProvider,
                                                        a_2<DialogManager> editModeHelperProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later, when a() is called.
        assert appBarLayoutInjector != null;
        this.appBarLayoutInjector = appBarLayoutInjector;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
        assert groupManagerProvider != null;
        this.groupManagerProvider = groupManagerProvider;
        assert editModeHelperProvider != null;
        this.editModeHelperProvider = editModeHelperProvider;
    }

    public static b_2<ListEditModeToolbarContainer> create(b_2<AppBarLayout> appBarLayoutInjector,
                                                           a_2<ArticleRepository> articleManagerProvider,
                                                           a_2<CategoryManager> categoryManagerProvider,
                                                           a_2<GroupRepository> groupManagerProvider,
                                                           a_2<DialogManager> editModeHelperProvider) {
        return new ListEditModeToolbarContainerMembersInjector(appBarLayoutInjector, articleManagerProvider, categoryManagerProvider, groupManagerProvider, editModeHelperProvider);
    }

    @Override
    public final void a(Object instance) {
        // The cast comes before the null check, so a wrong type throws ClassCastException, while
        // null passes through to the explicit check below.
        ListEditModeToolbarContainer listEditModeToolbarContainer = (ListEditModeToolbarContainer) instance;
        if (listEditModeToolbarContainer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The AppBarLayout-typed collaborator gets the instance first, before any field of
            // this class is assigned.
            this.appBarLayoutInjector.a(listEditModeToolbarContainer);
            // Each field receives whatever its source's a() returns at the time of this call.
            listEditModeToolbarContainer.articleCollection = this.articleManagerProvider.a();
            listEditModeToolbarContainer.categoryCollection = this.categoryManagerProvider.a();
            listEditModeToolbarContainer.groupCollection = this.groupManagerProvider.a();
            listEditModeToolbarContainer.itemOperations = this.editModeHelperProvider.a();
        }
    }
}
