package com.drarino.wencang.article;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.article.model.Article;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds state shared with SaveQueueRunnable: pending holds the articles still to save, drainTask
 * is the single runnable that works through them, running marks a drain in progress, and callback
 * hears when the queue empties.
 */
final class ArticleSaveQueue {
    final ArticleRepository articleManager;
    List<PendingArticle> pending;
    Runnable drainTask;

    boolean running;
    ListResultCallback<Article> callback;

    ArticleSaveQueue(final ArticleRepository articleManager, ListResultCallback
            callback) {
        this.articleManager = articleManager;
        pending = new LinkedList<>();
        drainTask = new SaveQueueRunnable(this);
        this.callback = callback;

    }
}
