package com.drarino.wencang.article;

import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;

import java.util.List;

/**
 * One queued save request, holding the article to store and the categories to attach;
 * SaveQueueRunnable takes it off the queue before saving it.
 */
final class PendingArticle {
    final ArticleRepository articleManager;
    Article article;
    List<Category> categories;

    public PendingArticle(ArticleRepository articleManager,
                          Article article, List<Category> categories) {
        this.articleManager = articleManager;
        this.article = article;
        this.categories = categories;
    }
}
