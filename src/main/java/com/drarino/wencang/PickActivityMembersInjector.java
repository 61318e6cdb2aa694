package com.drarino.wencang;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.user.UserManager;

/**
 * Injects PickActivity's fields from the given providers.
 */
public final class PickActivityMembersInjector implements a.b_2 {
    private final a.b_2<BaseActivity> baseInjector;
    private final c.a.a_2<ArticleRepository> articleProvider;
    private final c.a.a_2<GroupRepository> groupProvider;
    private final c.a.a_2<UserManager> userProvider;

    /**
     * The parameter order differs from the field order. create passes the parameters through
     * unchanged.
     */
    private PickActivityMembersInjector(a.b_2<BaseActivity> baseInjector, c.a.a_2<UserManager> userProvider, c.a.a_2<ArticleRepository> articleProvider, c.a.a_2<GroupRepository> groupProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert articleProvider != null;
        this.articleProvider = articleProvider;
        assert groupProvider != null;
        this.groupProvider = groupProvider;
    }

    public static a.b_2<PickActivity> create(a.b_2<BaseActivity> baseInjector, c.a.a_2<UserManager> userProvider, c.a.a_2<ArticleRepository> articleProvider, c.a.a_2<GroupRepository> groupProvider) {
        return new PickActivityMembersInjector(baseInjector, userProvider, articleProvider, groupProvider);
    }

    @Override
    public final void a(Object o) {
        PickActivity instance = (PickActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity members are filled before the subclass fields.
        this.baseInjector.a(instance);
        instance.userSession = this.userProvider.a();
        instance.articleRepository = this.articleProvider.a();
        instance.groupRepository = this.groupProvider.a();
    }
}
