package com.drarino.wencang.helper;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;

/**
 * Each call to a() builds a new DialogManager from the values the three fields' a() return at that
 * moment.
 */
public final class HelperFactory implements a.a.b_2 {
    private final c.a.a_2<ArticleRepository> articleManager;
    private final c.a.a_2<CategoryManager> categoryManager;
    private final c.a.a_2<GroupRepository> groupManager;

    private HelperFactory(c.a.a_2<ArticleRepository> articleManager, c.a.a_2<CategoryManager> categoryManager, c.a.a_2<GroupRepository> groupManager) {
        // These asserts run only when assertions are enabled; otherwise a null argument is
        // accepted here.
        assert articleManager != null;
        this.articleManager = articleManager;
        assert categoryManager != null;
        this.categoryManager = categoryManager;
        assert groupManager != null;
        this.groupManager = groupManager;
    }

    public static a.a.b_2<DialogManager> newInstance(c.a.a_2<ArticleRepository> articleManager, c.a.a_2<CategoryManager> categoryManager, c.a.a_2<GroupRepository> groupManager){
        return new HelperFactory(articleManager, categoryManager, groupManager);
    }

    @Override
    public final Object a() {
        return new DialogManager(articleManager.a(), categoryManager.a(), groupManager.a());
    }
}
