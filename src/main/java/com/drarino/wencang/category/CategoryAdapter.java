/*
 * Keeps a category list adapter in step with category and article changes. The constructor
 * registers the adapter with the CategoryManager held in tracker and with the ArticleRepository,
 * and onDataChanged unregisters it from both. Change events go through scheduleReload, which keeps
 * at most one CategoryReloadTask pending. That task calls reloadLayout to query the items again
 * and then clears pendingReload. In SECOND_MODE, article events also cause reloads, because that
 * mode shows or hides reserved categories depending on their article counts.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.CategoryDao;
import com.drarino.wencang.article.ArticleListener;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.helper.SelectionManager;

import java.util.List;

public final class CategoryAdapter extends CategoryRecyclerViewAdapterBase implements ArticleListener, CategoryListener {
    private ArticleRepository articleManager;
    /**
     * Non-null while a reload task is scheduled but has not yet run. CategoryReloadTask sets it
     * back to null after reloading.
     */
    Runnable pendingReload;

    public CategoryAdapter(CategoryManager categoryManager, ArticleRepository articleManager) {
        this(categoryManager, articleManager, false);
    }

    public CategoryAdapter(CategoryManager categoryManager, ArticleRepository articleManager, boolean hasEmptyItem) {
        super(categoryManager, hasEmptyItem);
        this.articleManager = articleManager;
        this.tracker.addListener(this);
        this.articleManager.addListener(this);
    }

    private void scheduleReload() {
        // Merges a burst of events into one reload: calls made before the task runs schedule
        // nothing more.
        if (pendingReload == null) {
            pendingReload = new CategoryReloadTask(this);
            com.c.a.c_2.a(pendingReload, 20L);
        }
    }

    @Override
    public final void onArticlesAdded(List<Article> articles) {
        if (viewMode == CategorySortMode.SECOND_MODE) {
            scheduleReload();
        }
    }

    @Override
    public final void onCategoriesChanged() {
        scheduleReload();
    }

    @Override
    public final void onArticlesUpdated(List<Article> updated) {
        if (viewMode == CategorySortMode.SECOND_MODE) {
            scheduleReload();
        }
    }

    @Override
    public final void onRefresh() {
        if (viewMode == CategorySortMode.SECOND_MODE) {
            scheduleReload();
        }
    }

    @Override
    protected final void reloadLayout() {
        List<Category> pendingCategories;
        // SECOND_MODE queries every category, reserved ones included, minus the exclusions below.
        // Other modes use loadPendingCategories, which leaves reserved categories out.
        if (viewMode == CategorySortMode.SECOND_MODE) {
            CategoryManager categoryManager = tracker;
            de.greenrobot.dao.query.QueryBuilder<Category> categoryQueryBuilder = categoryManager.database.categoryDao.queryBuilder();
            // Reserved categories without articles are hidden
            if (categoryManager.articleManager.loadPendingArticles(-1).size() == 0)
                categoryQueryBuilder.where(CategoryDao.Properties.CategoryId.notEq(categoryManager.noCategoryId));
            if (categoryManager.articleManager.loadStarredArticles(-1).size() == 0)
                categoryQueryBuilder.where(CategoryDao.Properties.CategoryId.notEq(categoryManager.starCategoryId));

            // Reserved categories have sortField values near Long.MAX_VALUE, so the descending
            // order puts them above user categories.
            pendingCategories = categoryQueryBuilder.orderDesc(CategoryManager.sortField).list();
        } else
            pendingCategories = tracker.loadPendingCategories();

        // The whole list is replaced and redrawn, with no diff against the old items.
        items = pendingCategories;
        notifyDataSetChanged();
    }

    @Override
    public final void onArticlesReplaced(List<Article> articles) {
    }

    @Override
    public final void onDataChanged() {
        super.onDataChanged();
        // After this, the manager and the repository stop calling back into this adapter.
        tracker.removeListener(this);
        articleManager.removeListener(this);
    }

    @Override
    public final void onCategoriesAdded(List<Category> categories) {
        // In edit mode, newly added categories join the selection before the scheduled reload puts
        // them into items.
        if (selection.isEditMode()) {
            SelectionManager selectionManager = selection;
            if (selectionManager.editMode) {
                selectionManager.selectedItems.addAll(categories);
                selectionManager.notifyListener();
            }
        }
        scheduleReload();
    }

    @Override
    public final void onCategoriesUpdated(List<Category> updated) {
        // Rows are found with indexOf, so an updated category is matched to its row through
        // Category.equals.
        for (Category category : updated)
            notifyItemChanged(items.indexOf(category));
    }
}
