/*
 * Receives the categories chosen for one or more articles and pushes them to the server through
 * the article repository held by DialogManager. The multiChoice flag decides whether every entry
 * of items is updated or only the first one, and on success the caller's callback is handed on to
 * each remote update instead of being called here.
 */
package com.drarino.wencang.helper;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;

import java.util.List;

final class ArticleCategoryCallback implements ListResultCallback<Category> {
    final DialogManager helper;
    final boolean multiChoice;
    final List items;
    final ListResultCallback callback;

    ArticleCategoryCallback(DialogManager helper, boolean multiChoice, List items, ListResultCallback callback) {
        this.helper = helper;
        this.multiChoice = multiChoice;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onResult(int resultCode, List<Category> categories) {
        // On any code other than SUCCESS the categories are dropped, and the caller hears FAILURE
        // together with the original article list, not the categories.
        if (resultCode == ResultCodes.SUCCESS) {
            // Unless there is exactly one article, every item gets the categories. Otherwise that one is
            // used, and it is announced as changed before the remote update.
            if (multiChoice) {
                for (Object item : items) {
                    helper.articleRepository.updateArticleRemote((Article) item, categories, callback);
                }
            } else {
                ArticleRepository articleRepository = helper.articleRepository;
                // get(0) throws if items is empty; a null first entry makes this path skip both
                // the notification and the update, so callback is never called.
                Article article = (Article) items.get(0);
                ListResultCallback resultCallback = this.callback;
                if (article != null) {
                    articleRepository.notifyArticlesAdded(java.util.Collections.singletonList(article));
                    articleRepository.updateArticleRemote(article, categories, resultCallback);
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(ResultCodes.FAILURE, items);
            }
        }
    }
}
