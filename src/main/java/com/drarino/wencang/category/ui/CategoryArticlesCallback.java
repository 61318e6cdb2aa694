/*
 * Ends CategoryDetailActivity's pull-to-refresh when an article result arrives. The code and the
 * list are ignored, so success, failure and empty results all simply stop the refresh.
 */
package com.drarino.wencang.category.ui;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.article.model.Article;

import java.util.List;

final class CategoryArticlesCallback implements ListResultCallback<Article> {

    final CategoryDetailActivity activity;

    CategoryArticlesCallback(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, List<Article> result) {
        activity.mPullToRefreshRecyclerView.onRefreshComplete();
    }
}
