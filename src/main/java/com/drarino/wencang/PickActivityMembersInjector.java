/*
 * Fills PickActivity's injected fields. create takes the BaseActivity injector and three
 * providers. injectMembers runs the base injector before taking one value each for userSession,
 * articleRepository and groupRepository. Null arguments are caught only by asserts, which run only
 * when assertions are enabled.
 */
package com.drarino.wencang;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.user.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickActivityMembersInjector implements MembersInjector<PickActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<ArticleRepository> articleProvider;
    private final Provider<GroupRepository> groupProvider;
    private final Provider<UserManager> userProvider;

    private PickActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<UserManager> userProvider, Provider<ArticleRepository> articleProvider, Provider<GroupRepository> groupProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert articleProvider != null;
        this.articleProvider = articleProvider;
        assert groupProvider != null;
        this.groupProvider = groupProvider;
    }

    /**
     * Parameter order is user, article, group. Passing two providers in swapped positions fails to
     * compile, since their type arguments differ.
     */
    public static MembersInjector<PickActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<UserManager> userProvider, Provider<ArticleRepository> articleProvider, Provider<GroupRepository> groupProvider) {
        return new PickActivityMembersInjector(baseInjector, userProvider, articleProvider, groupProvider);
    }

    @Override
    public final void injectMembers(PickActivity o) {
        PickActivity instance = (PickActivity) o;
        // A null target throws before the base injector runs, so no field gets set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(instance);
        instance.userSession = this.userProvider.get();
        instance.articleRepository = this.articleProvider.get();
        instance.groupRepository = this.groupProvider.get();
    }
}
