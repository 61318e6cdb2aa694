/*
 * Dagger factory that wires a DialogManager from three providers. The constructor is private, so
 * newInstance is the only way to build one, and the providers are stored without being called
 * until get() runs.
 */
package com.drarino.wencang.helper;

import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call to get() builds a new DialogManager from the values the three fields' get() return at that
 * moment.
 */
public final class HelperFactory implements Factory<DialogManager> {
    private final Provider<ArticleRepository> articleManager;
    private final Provider<CategoryManager> categoryManager;
    private final Provider<GroupRepository> groupManager;

    private HelperFactory(Provider<ArticleRepository> articleManager, Provider<CategoryManager> categoryManager, Provider<GroupRepository> groupManager) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later inside get().
        assert articleManager != null;
        this.articleManager = articleManager;
        assert categoryManager != null;
        this.categoryManager = categoryManager;
        assert groupManager != null;
        this.groupManager = groupManager;
    }

    public static Factory<DialogManager> newInstance(Provider<ArticleRepository> articleManager, Provider<CategoryManager> categoryManager, Provider<GroupRepository> groupManager){
        return new HelperFactory(articleManager, categoryManager, groupManager);
    }

    @Override
    public final DialogManager get() {
        return new DialogManager(articleManager.get(), categoryManager.get(), groupManager.get());
    }
}
