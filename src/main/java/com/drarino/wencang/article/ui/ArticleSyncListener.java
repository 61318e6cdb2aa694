/*
 * Compares replaced articles against the activity's originUrl. A synced match with a non-null id
 * starts the detail fetch and ends the wait.
 */
package com.drarino.wencang.article.ui;

import com.drarino.wencang.article.ArticleListenerAdapter;
import com.drarino.wencang.article.model.Article;

import java.util.List;

// 当页面打开时，文章在本地是 syncing，则应处理同步完成回调，从而获取到 articleId
final class ArticleSyncListener extends ArticleListenerAdapter {
    final ArticleDetailActivity activity;

    ArticleSyncListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onArticlesReplaced(List<Article> articles) {
        for (Article article : articles) {
            if ("synced".equals(article.syncStatus)) {
                // Only a synced article whose url equals the page's originUrl counts; other
                // replaced articles are ignored.
                if (activity.originUrl.equals(article.url)) {
                    activity.articleId = article.articleId;
                    if (activity.articleId != null) {
                        activity.fetchArticleDetail(activity.articleId);
                        // Unregistering and clearing activity.syncListener lets a later
                        // loadContent create a fresh listener. updateCategoryJson can now find the
                        // categories through the new id.
                        activity.articleRepository.removeListener(this);
                        activity.syncListener = null;
                        activity.updateCategoryJson();
                    }
                }
            }
        }
    }
}
