/*
 * Supplies RecommendedCategoryAdapter instances to Dagger. get() builds each adapter from the
 * CategoryManager provider and then applies member injection to it. The private constructor is
 * reached only through create(), and its asserts reject null arguments only when assertions are
 * enabled.
 */
package com.drarino.wencang.category;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger generated class
 */
public final class RecommendedCategoryAdapterFactory implements Factory<RecommendedCategoryAdapter> {
    private final MembersInjector<RecommendedCategoryAdapter> injector;
    private final Provider<CategoryManager> categoryManagerProvider;

    private RecommendedCategoryAdapterFactory(MembersInjector<RecommendedCategoryAdapter> injector,
            Provider<CategoryManager> categoryManagerProvider) {
        assert injector != null;
        this.injector = injector;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
    }

    @Override
    public RecommendedCategoryAdapter get() {
        RecommendedCategoryAdapter instance = new RecommendedCategoryAdapter(categoryManagerProvider.get());
        // Member injection runs after the constructor, so injected fields are not yet set while
        // the constructor runs.
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<RecommendedCategoryAdapter> create(MembersInjector<RecommendedCategoryAdapter> injector,
            Provider<CategoryManager> categoryManagerProvider) {
        return new RecommendedCategoryAdapterFactory(injector, categoryManagerProvider);
    }
}
