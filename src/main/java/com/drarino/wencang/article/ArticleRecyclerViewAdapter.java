/*
 * RecyclerView adapter that lists either every article or the articles of one category, loading
 * the list from the database and reacting to repository change events. It registers itself as an
 * ArticleListener on construction. Add, update and refresh events either patch single rows or go
 * through scheduleRefresh. scheduleRefresh keeps at most one RefreshRunnable outstanding until
 * that runnable calls reload and clears refreshTask.
 */
package com.drarino.wencang.article;

import android.content.Context;
import android.view.LayoutInflater;

import com.c.a.c_2;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.model.Category;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public final class ArticleRecyclerViewAdapter extends ArticleRecyclerViewAdapterBase
        implements ArticleListener {

    /**
     * Null means the all-articles view; setCategory switches the view and reloads at once.
     */
    private Category category;

    public ArticleRecyclerViewAdapter(Context context, LayoutInflater inflater,
            ArticleRepository articleStore, CategoryManager categoryManager) {
        super(context, inflater, articleStore, categoryManager);

        this.articleStore.addListener(this);
    }

    public final void setCategory(Category category) {
        this.category = category;
        reload();
    }

    @Override
    protected final boolean loadsInSteps() {
        return true;
    }

    /**
     * Non-null while a task handed to c_2.a has not yet run; RefreshRunnable sets it back to null
     * after reloading.
     */
    Runnable refreshTask;

    private void scheduleRefresh() {
        // Guarding on refreshTask merges a burst of events into one reload, because calls made
        // before the runnable clears the field do nothing.
        if (refreshTask == null) {
            refreshTask = new RefreshRunnable(this);
            c_2.a(refreshTask, 20L);
        }
    }

    @Override
    public final void reload() {
        // With no category, every article matching removedCondition is listed, ordered by
        // ALL_ARTICLES_ORDER. A negative limit means no limit.
        if (category == null) {
            ArticleRepository articleStore = this.articleStore;
            int limit = loadState.value;
            QueryBuilder<Article> queryBuilder = articleStore.daoSession.articleDao.queryBuilder();
            queryBuilder.where(ArticleRepository.removedCondition);
            if (limit >= 0) {
                queryBuilder.limit(limit);
            }
            articles = queryBuilder.orderDesc(ArticleRepository.ALL_ARTICLES_ORDER).list();
        } else {
            // The category branch leaves filtering and limit handling to
            // CategoryManager.getArticles, passing it the same loadState limit.
            articles = categoryStore.getArticles(category, loadState.value);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onArticlesAdded(List<Article> articles) {
        // A null list or an active category always takes the full-refresh path instead of patching
        // individual rows.
        if (articles == null || category != null) {
            scheduleRefresh();
        } else {
            // An article not in the loaded list, such as a removed one saved again, reloads the
            // list so that it shows in its place.
            for (Article article : articles) {
                // indexOf relies on Article equality; a match only redraws that row, so an article
                // found at index 3 gets notifyItemChanged(3).
                int index = this.articles.indexOf(article);
                if (index == -1) {
                    scheduleRefresh();
                } else {
                    notifyItemChanged(index);
                }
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
            // Updated articles that are currently listed are dropped from the list and their rows
            // announced as removed; articles not in the list are ignored.
            for (Article article : articles) {
                int index = this.articles.indexOf(article);
                if (index != -1) {
                    // Removing from the list before notifyItemRemoved keeps the data and the
                    // announced positions in step, and each later indexOf sees the already shifted
                    // list.
                    this.articles.remove(index);
                    notifyItemRemoved(index);
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        scheduleRefresh();
    }
}
