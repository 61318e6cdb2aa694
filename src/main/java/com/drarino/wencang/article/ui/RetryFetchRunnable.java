/*
 * Runs the detail fetch again for the callback's article on its activity when the scheduled retry
 * fires.
 */
package com.drarino.wencang.article.ui;

final class RetryFetchRunnable implements Runnable {
    final ArticleDetailCallback callback;

    RetryFetchRunnable(ArticleDetailCallback callback) { this.callback = callback; }

    @Override
    public final void run() {
        callback.activity.fetchArticleDetail(callback.articleId);
    }
}
