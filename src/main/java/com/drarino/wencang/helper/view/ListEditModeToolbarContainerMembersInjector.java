/*
 * Dagger members injector for ListEditModeToolbarContainer. create stores an AppBarLayout injector
 * for the superclass plus four providers. injectMembers first runs the superclass injector, then
 * assigns articleCollection, categoryCollection, groupCollection and itemOperations, in that
 * order, from the matching provider's get(). The injector keeps no per-target state, so one
 * instance can fill many containers, and each call asks every provider again.
 */
package com.drarino.wencang.helper.view;

import android.support.design.widget.AppBarLayout;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;

public final class ListEditModeToolbarContainerMembersInjector implements MembersInjector<ListEditModeToolbarContainer> {
    /**
     * Fills the members declared by AppBarLayout and its supertypes; it runs before this class's
     * own fields are set.
     */
    private final MembersInjector<AppBarLayout> appBarLayoutInjector;
    /**
     * Source for articleCollection.
     */
    private final Provider<ArticleRepository> articleManagerProvider;
    /**
     * Source for categoryCollection.
     */
    private final Provider<CategoryManager> categoryManagerProvider;
    /**
     * Source for groupCollection.
     */
    private final Provider<GroupRepository> groupManagerProvider;
    /**
     * Source for itemOperations, typed DialogManager.
     */
    private final Provider<DialogManager> editModeHelperProvider;

    /**
     * Private, so only create builds instances; each argument is kept exactly as passed.
     */
    private ListEditModeToolbarContainerMembersInjector(MembersInjector<AppBarLayout> appBarLayoutInjector,
                                                        Provider<ArticleRepository> articleManagerProvider,
                                                        Provider<CategoryManager> categoryManagerProvider,
                                                        Provider<GroupRepository> groupManagerProvider,
                                                        Provider<DialogManager> editModeHelperProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later, when get() is called.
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

    /**
     * Static factory and the only public way to get this injector; it passes its arguments
     * straight to the constructor.
     */
    public static MembersInjector<ListEditModeToolbarContainer> create(MembersInjector<AppBarLayout> appBarLayoutInjector,
                                                           Provider<ArticleRepository> articleManagerProvider,
                                                           Provider<CategoryManager> categoryManagerProvider,
                                                           Provider<GroupRepository> groupManagerProvider,
                                                           Provider<DialogManager> editModeHelperProvider) {
        return new ListEditModeToolbarContainerMembersInjector(appBarLayoutInjector, articleManagerProvider, categoryManagerProvider, groupManagerProvider, editModeHelperProvider);
    }

    @Override
    public final void injectMembers(ListEditModeToolbarContainer instance) {
        // The parameter already has this type, so the cast cannot fail.
        ListEditModeToolbarContainer listEditModeToolbarContainer = (ListEditModeToolbarContainer) instance;
        // A null target fails here, before any provider or the superclass injector does any work.
        if (listEditModeToolbarContainer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited fields are filled first, so the container's own assignments come after its
            // AppBarLayout state.
            this.appBarLayoutInjector.injectMembers(listEditModeToolbarContainer);
            // Each field receives whatever its source's get() returns at the time of this call.
            listEditModeToolbarContainer.articleCollection = this.articleManagerProvider.get();
            listEditModeToolbarContainer.categoryCollection = this.categoryManagerProvider.get();
            listEditModeToolbarContainer.groupCollection = this.groupManagerProvider.get();
            listEditModeToolbarContainer.itemOperations = this.editModeHelperProvider.get();
        }
    }
}
