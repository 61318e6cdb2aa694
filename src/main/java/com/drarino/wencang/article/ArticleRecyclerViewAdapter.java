package com.drarino.wencang.article;

import android.content.Context;
import android.view.LayoutInflater;

import b.a.a.c.j;
import b.a.a.c.l;
import b.a.a.f_2;
import com.c.a.c_2;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.model.Category;

import java.util.List;

/**
 * The constructor registers this adapter as a repository listener, so it receives article changes
 * from construction on.
 */
public final class ArticleRecyclerViewAdapter extends ArticleRecyclerViewAdapterBase
        implements ArticleListener {

    private Category category;

    public ArticleRecyclerViewAdapter(Context context, LayoutInflater inflater,
            ArticleRepository articleStore, CategoryManager categoryManager) {
        super(context, inflater, articleStore, categoryManager);

        this.articleStore.addListener(this);
    }

    /**
     * Changing the category reloads at once; a null category means the full article list.
     */
    public final void setCategory(Category category) {
        this.category = category;
        reload();
    }

    @Override
    protected final boolean usesCache() {
        return true;
    }

    Runnable refreshTask;

    /**
     * Coalesces refresh requests: while a task is pending, further calls do nothing. The list
     * reloads about 20 ms after the first request, and RefreshRunnable clears refreshTask.
     */
    private void scheduleRefresh() {
        if (refreshTask == null) {
            refreshTask = new RefreshRunnable(this);
            c_2.a(refreshTask, 20L);
        }
    }

    @Override
    protected final void reload() {
        // With no category, every article matching LIST_CONDITION is listed, ordered by
        // SORT_PROPERTY. A negative limit means no limit.
        if (category == null) {
            ArticleRepository articleStore = this.articleStore;
            int limit = loadState.limit;
            j queryBuilder = j.a(articleStore.daoSession.articleDao);
            queryBuilder.a(ArticleRepository.LIST_CONDITION, new l[0]);
            if (limit >= 0) {
                queryBuilder.a(limit);
            }
            articles = queryBuilder.a(new f_2[]{ArticleRepository.SORT_PROPERTY}).b();
        } else {
            articles = categoryStore.getArticles(category, loadState.limit);
        }
        a.a();
    }

    @Override
    public final void onArticlesAdded(List<Article> articles) {
        // A null list or a category view cannot be patched item by item, so the whole list is
        // reloaded.
        if (articles == null || category != null) {
            scheduleRefresh();
        } else {
            for (Article article : articles) {
                int index = this.articles.indexOf(article);
                c(index);
            }
        }
    }

    @Override
    public final void onArticlesReplaced(List<Article> articles) {
    }

    @Override
    public final void onArticlesUpdated(List<Article> articles) {
        if (articles == null) {
            scheduleRefresh();
        } else {
            // Updated articles present in the loaded list are removed and each removal is reported
            // by index. Articles that are not loaded are ignored.
            for (Article article : articles) {
                int index = this.articles.indexOf(article);
                if (index != -1) {
                    this.articles.remove(index);
                    a.b(index);
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        scheduleRefresh();
    }
}
