/*
 * Builds ArticleRecyclerViewAdapter instances for the dependency graph. The static create method
 * wraps five providers in a factory. Each get call pulls a fresh Context, LayoutInflater,
 * ArticleRepository and CategoryManager from those providers, constructs a new adapter, then has
 * the members injector fill its injected fields. Nothing is cached here, so every get returns a
 * new adapter that registers itself as a listener on the repository it received.
 */
package com.drarino.wencang.article;

import dagger.MembersInjector;
import dagger.internal.Factory;
import android.content.Context;
import android.view.LayoutInflater;
import javax.inject.Provider;
import com.drarino.wencang.category.CategoryManager;

public final class ArticleAdapterFactory implements Factory<ArticleRecyclerViewAdapter> {
    @SuppressWarnings("unchecked")
    public static Factory<ArticleRecyclerViewAdapter> create(
            MembersInjector<ArticleRecyclerViewAdapter> membersInjector,
            Provider<Context> contextProvider,
            Provider<LayoutInflater> inflaterProvider,
            Provider<ArticleRepository> managerProvider,
            Provider<CategoryManager> categoryProvider) {
        return new ArticleAdapterFactory(
                membersInjector, contextProvider,
                inflaterProvider, managerProvider, categoryProvider);
    }

    private final MembersInjector<ArticleRecyclerViewAdapter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<ArticleRepository> managerProvider;
    private final Provider<CategoryManager> categoryProvider;

    private ArticleAdapterFactory(
            MembersInjector<ArticleRecyclerViewAdapter> membersInjector,
            Provider<Context> contextProvider,
            Provider<LayoutInflater> inflaterProvider,
            Provider<ArticleRepository> managerProvider,
            Provider<CategoryManager> categoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert inflaterProvider != null;
        this.inflaterProvider = inflaterProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert categoryProvider != null;
        this.categoryProvider = categoryProvider;
    }

    @Override
    public ArticleRecyclerViewAdapter get() {
        ArticleRecyclerViewAdapter instance = new ArticleRecyclerViewAdapter(
                contextProvider.get(), inflaterProvider.get(),
                managerProvider.get(), categoryProvider.get());
        // Member injection runs after the constructor, so fields filled by the injector are still
        // unset while the adapter's constructor is running.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
