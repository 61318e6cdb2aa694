/*
 * Binds an article to the normal list row: after the base binding it shows one title view per
 * category in the category container, reusing child views left from earlier binds, and hands the
 * picture URL to ImageLoader with a listener for this holder.
 */
package com.drarino.wencang.article;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArticleRecyclerViewAdapterBase$NormalViewHolder extends ArticleBaseViewHolder {

    @Bind(R.id.picture)
    ImageView mPicView;
    @Bind(R.id.category_container)
    ViewGroup mCategoryContainer;
    @Bind(R.id.category_separator)
    View mCategorySeparator;
    /**
     * Supplies the repository for loading categories and the inflater for new category rows.
     */
    final ArticleRecyclerViewAdapterBase adapter;

    public ArticleRecyclerViewAdapterBase$NormalViewHolder(ArticleRecyclerViewAdapterBase adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @Override
    protected final void bindItem(Article article) {
        super.bindItem(article);
        // A null count means no categories and skips the load; otherwise the loaded list's size
        // replaces the stored count, so a stored 3 with 2 loaded draws 2 rows.
        int categoryCount = article.categoryCount == null ? 0 : article.categoryCount;
        List<Category> categories = null;
        if (categoryCount != 0) {
            categories = adapter.articleStore.loadCategories(article);
            categoryCount = categories.size();
        }
        mCategorySeparator.setVisibility(categoryCount == 0 ? View.GONE : View.VISIBLE);
        int ccCount = mCategoryContainer.getChildCount();
        // A recycled row keeps its old children: with 5 children and 2 categories, removeViews(2,
        // 3) drops children 2 to 4 and the first two are reused.
        if (ccCount > categoryCount) {
            mCategoryContainer.removeViews(categoryCount, ccCount - categoryCount);
        }
        for (int i = 0; i < categoryCount; i++) {
            String categoryName = categories.get(i).title;
            View item = mCategoryContainer.getChildAt(i);
            if (item == null) {
                item = adapter.inflater.inflate(R.layout.article_list_category_item, mCategoryContainer, false);
                mCategoryContainer.addView(item);
            }
            TextView categoryTitle = (TextView) item.findViewById(R.id.title);
            categoryTitle.setText(categoryName);
        }
        // Hidden on every bind, so a recycled row whose article has no picture URL shows none.
        mPicView.setVisibility(View.GONE);
        String picUrl = article.pictureUrl;
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoader.getInstance().displayImage(picUrl, mPicView, new NormalPicVisibilityListener(this));
        }
    }
}
