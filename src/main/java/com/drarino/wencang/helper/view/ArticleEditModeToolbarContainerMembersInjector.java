package com.drarino.wencang.helper.view;

import android.widget.RelativeLayout;

import a.b_2;
import c.a.a_2;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.user.UserManager;

/**
 * Fills the injected fields of an ArticleEditModeToolbarContainer. Each collaborator is fixed when
 * the injector is built, and create is the only way to build one.
 */
public final class ArticleEditModeToolbarContainerMembersInjector implements b_2 {
    private final b_2<RelativeLayout> relativeLayoutInjector;
    private final a_2<DialogManager> editModeHelperProvider;
    private final a_2<ArticleRepository> articleManagerProvider;
    private final a_2<GroupRepository> groupManagerProvider;
    private final a_2<UserManager> userManagerProvider;

    private ArticleEditModeToolbarContainerMembersInjector(b_2<RelativeLayout> relativeLayoutInjector,
                                                           a_2<DialogManager> editModeHelperProvider,
                                                           a_2<ArticleRepository> articleManagerProvider,
                                                           a_2<GroupRepository> groupManagerProvider,
                                                           a_2<UserManager> userManagerProvider) {
        // Checked only when assertions are enabled. With them off, a null source is stored and
        // fails later, inside a().
        assert relativeLayoutInjector != null;
        this.relativeLayoutInjector = relativeLayoutInjector;
        assert editModeHelperProvider != null;
        this.editModeHelperProvider = editModeHelperProvider;
        assert articleManagerProvider != null;
        this.articleManagerProvider = articleManagerProvider;
        assert groupManagerProvider != null;
        this.groupManagerProvider = groupManagerProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    public static b_2<ArticleEditModeToolbarContainer> create(b_2<RelativeLayout> relativeLayoutInjector,
                                                              a_2<DialogManager> editModeHelperProvider,
                                                              a_2<ArticleRepository> articleManagerProvider,
                                                              a_2<GroupRepository> groupManagerProvider,
                                                              a_2<UserManager> userManagerProvider) {
        return new ArticleEditModeToolbarContainerMembersInjector(relativeLayoutInjector,
                editModeHelperProvider, articleManagerProvider, groupManagerProvider, userManagerProvider);
    }

    @Override
    public final void a(Object instance) {
        // The cast runs before the null check, so a wrong type throws ClassCastException, while
        // null reaches the explicit throw below.
        ArticleEditModeToolbarContainer articleEditModeToolbarContainer = (ArticleEditModeToolbarContainer) instance;
        if (articleEditModeToolbarContainer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The RelativeLayout-typed collaborator gets the instance first, before any field of
            // this class is set.
            this.relativeLayoutInjector.a(articleEditModeToolbarContainer);
            articleEditModeToolbarContainer.helper = this.editModeHelperProvider.a();
            articleEditModeToolbarContainer.articleManager = this.articleManagerProvider.a();
            articleEditModeToolbarContainer.group = this.groupManagerProvider.a();
            // Unlike the other fields, userProvider gets the source object itself rather than its
            // a() result, so a() is not called for it here.
            articleEditModeToolbarContainer.userProvider = this.userManagerProvider;
        }
    }
}
