package com.drarino.wencang.article;

import com.c.a.c_2;
import com.drarino.wencang.ArticleDao;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;

import java.util.Collections;
import java.util.List;

/**
 * Drains ArticleSaveQueue one article per run. Each run takes the head item and stores it as a new
 * article or merges it into the stored article with the same url. It then hands drainTask to c_2.b
 * again while items remain, or clears running and reports success to the callback.
 */
final class SaveQueueRunnable implements Runnable {



    final ArticleSaveQueue queue;

    SaveQueueRunnable(ArticleSaveQueue queue) {
        this.queue = queue;
    }


    @Override
    public final void run() {
        if (!queue.pending.isEmpty()) {
            PendingArticle saveItem = queue.pending.remove(0);
            // A null entry is skipped, but the queue still continues or finishes below.
            if (saveItem != null) {


                ArticleRepository articleRepository = queue.articleManager;
                Article article = saveItem.article;
                List<Category> categories = saveItem.categories;
                // look up an already stored article with the same url
                List<Article> existingArticlesRes = articleRepository.daoSession.articleDao.queryBuilder()
                        .where(ArticleDao.Properties.Url.eq(article.url)).list();

                // If several stored articles share the url, only the first match is used.
                if (existingArticlesRes.size() == 0) {
                    articleRepository.saveArticleWithCategories(article, categories);
                } else {
                    Article existingArticle = existingArticlesRes.get(0);
                    // Read before applyChanges, so it reflects the stored article's status rather
                    // than the merged one.
                    boolean removed = "removed".equals(existingArticle.syncStatus);

                    articleRepository.applyChanges(existingArticle, article);
                    articleRepository.replaceCategories(existingArticle, categories);
                    // A removed article coming back is not among the listed rows, so listeners get
                    // a full refresh instead of a per-article add.
                    if (removed) {
                        articleRepository.notifyRefresh();
                    } else {
                        articleRepository.notifyArticlesAdded(Collections.singletonList(existingArticle));
                    }
                }
            }

            if (!queue.pending.isEmpty()) {
                c_2.b(queue.drainTask);
            } else {
                queue.running = false;
                if (queue.callback != null) {
                    queue.callback.onResult(ResultCodes.SUCCESS, null);
                }
            }
        } else {
            // A queue that is already empty when this runs still ends the drain and reports
            // success, so the callback fires even when nothing was saved.
            queue.running = false;
            if (queue.callback != null) {
                queue.callback.onResult(ResultCodes.SUCCESS, null);
            }
        }
    }

}
