/*
 * Dagger members injector that fills the injected fields of an ArticleEditModeToolbarContainer.
 * create stores a RelativeLayout injector for the superclass plus four providers. injectMembers
 * uses them in a fixed order: superclass fields first, then helper, articleManager and group from
 * each provider's get(), and last userProvider, which receives the provider object instead of a
 * value. One injector can fill any number of containers, and each call queries the providers
 * again.
 */
package com.drarino.wencang.helper.view;

import android.widget.RelativeLayout;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.user.UserManager;

public final class ArticleEditModeToolbarContainerMembersInjector implements MembersInjector<ArticleEditModeToolbarContainer> {
    /**
     * Fills the members that RelativeLayout and its supertypes declare; it runs before this class
     * assigns its own fields.
     */
    private final MembersInjector<RelativeLayout> relativeLayoutInjector;
    private final Provider<DialogManager> editModeHelperProvider;
    private final Provider<ArticleRepository> articleManagerProvider;
    private final Provider<GroupRepository> groupManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Private, so instances come only from create; each argument is stored exactly as passed.
     */
    private ArticleEditModeToolbarContainerMembersInjector(MembersInjector<RelativeLayout> relativeLayoutInjector,
                                                           Provider<DialogManager> editModeHelperProvider,
                                                           Provider<ArticleRepository> articleManagerProvider,
                                                           Provider<GroupRepository> groupManagerProvider,
                                                           Provider<UserManager> userManagerProvider) {
        // Checked only when assertions are enabled. With them off, a null source is stored and
        // fails later, inside get().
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

    /**
     * Static factory and the only way to build this injector; it adds no checks beyond the
     * constructor's asserts.
     */
    public static MembersInjector<ArticleEditModeToolbarContainer> create(MembersInjector<RelativeLayout> relativeLayoutInjector,
                                                              Provider<DialogManager> editModeHelperProvider,
                                                              Provider<ArticleRepository> articleManagerProvider,
                                                              Provider<GroupRepository> groupManagerProvider,
                                                              Provider<UserManager> userManagerProvider) {
        return new ArticleEditModeToolbarContainerMembersInjector(relativeLayoutInjector,
                editModeHelperProvider, articleManagerProvider, groupManagerProvider, userManagerProvider);
    }

    @Override
    public final void injectMembers(ArticleEditModeToolbarContainer instance) {
        // The parameter already has this type, so the cast can never fail.
        ArticleEditModeToolbarContainer articleEditModeToolbarContainer = (ArticleEditModeToolbarContainer) instance;
        // A null target throws before any provider is queried, so no provider does any work for a
        // failed call.
        if (articleEditModeToolbarContainer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass members go first, so inherited fields are set before the container's own
            // fields.
            this.relativeLayoutInjector.injectMembers(articleEditModeToolbarContainer);
            // Each get() runs now, during injection; whether it returns a fresh or a shared object
            // depends on how the provider is bound.
            articleEditModeToolbarContainer.helper = this.editModeHelperProvider.get();
            articleEditModeToolbarContainer.articleManager = this.articleManagerProvider.get();
            articleEditModeToolbarContainer.group = this.groupManagerProvider.get();
            // Unlike the other fields, userProvider gets the source object itself rather than its
            // get() result, so get() is not called for it here.
            articleEditModeToolbarContainer.userProvider = this.userManagerProvider;
        }
    }
}
