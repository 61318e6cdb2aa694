/*
 * Carries out a confirmed deletion from a delete dialog, for articles or for categories as
 * isArticle says. Articles are marked removed in the local database and announced to repository
 * listeners first, then one server request per article is queued, and the result is reported at
 * once without waiting for the server. Categories are deleted only through queued server requests,
 * each given a DeleteCategoryCallback that holds the shared DeleteResultCallback and the whole
 * list. Any button other than the positive one reports FAILURE, and the dialog is dismissed after
 * every branch.
 */
package com.drarino.wencang.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.ArticleRemoveCallback;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.ArticleIdRequest;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.DeleteCategoryCallback;
import com.drarino.wencang.category.api.CategoryApiProvider;
import com.drarino.wencang.category.api.CategoryRemoveRequest;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiCallback;

import java.util.List;

import retrofit.Call;

final class DeleteClickListener implements DialogInterface.OnClickListener {
    final DialogManager helper;
    final Context context;
    final boolean isArticle;
    final ListResultCallback callback;
    final List items;
    final BaseDialog dialog;

    DeleteClickListener(DialogManager helper, Context context, boolean isArticle, ListResultCallback callback, List items, BaseDialog dialog) {
        this.helper = helper;
        this.context = context;
        this.isArticle = isArticle;
        this.callback = callback;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                // One DeleteResultCallback serves both branches; it shows the count toast and then
                // forwards the result to callback.
                ListResultCallback resultCallback = new DeleteResultCallback(this);
                if (isArticle) {
                    ArticleRepository articleRepository = helper.articleRepository;
                    List articles = items;
                    WencangDaoSession daoSession = articleRepository.daoSession;
                    if (articles != null) {
                        // When isArticle is true, every item must be an Article, or the unchecked
                        // cast fails at runtime.
                        for (Article article : (List<Article>) articles) {
                            // Mark locally as removed before the server request completes.
                            article.syncStatus = "removed";
                            daoSession.articleDao.update(article);
                            // Each article is announced on its own right after its database write;
                            // once the loop ends, the whole list is announced again as updated.
                            articleRepository.notifyArticlesAdded(java.util.Collections.singletonList(article));
                            String token = articleRepository.userManager.getToken();
                            String uuid = article.articleId;
                            ArticleRemoveCallback removeCallback = new ArticleRemoveCallback(articleRepository, article);
                            Call call = ArticleApiHelper.getService()
                                    .removeArticle(new ArticleIdRequest(token, uuid));
                            // Each request runs asynchronously and ArticleRemoveCallback receives
                            // its outcome, so a server failure does not change the result reported
                            // below.
                            call.enqueue(new ApiCallback<>(call, removeCallback));
                        }
                        articleRepository.notifyArticlesUpdated(articles);
                    }
                    // This is reported before any request completes. A non-null list decides the
                    // success code, and the toast shows the size of this list rather than the
                    // number the server confirmed.
                    resultCallback.onResult(ResultCodes.fromSuccess(articles != null), articles);
                    break;
                }
                CategoryManager categoryManager = helper.categoryRepository;
                List categories = items;
                if (categories != null) {
                    for (Category category : (List<Category>) categories) {
                        String token = categoryManager.userManager.getToken();
                        String categoryId = category.categoryId;
                        // Every category callback gets the same resultCallback and the full list,
                        // so this branch reports nothing itself when categories is non-null.
                        DeleteCategoryCallback deleteCallback = new DeleteCategoryCallback(categoryManager, category, resultCallback, categories);
                        Call call = CategoryApiProvider.getApi()
                                .removeCategory(new CategoryRemoveRequest(token, categoryId));
                        call.enqueue(new ApiCallback<>(call, deleteCallback));
                    }
                    break;
                }
                // Reached only when categories is null.
                resultCallback.onResult(ResultCodes.FAILURE, categories);
                break;
            }

            // Cancel, neutral or any other button: the caller is told nothing was deleted, with
            // the same items.
            default:
                if (callback != null) {
                    callback.onResult(ResultCodes.FAILURE, items);
                }
                break;
        }
        dialog.dismiss();
    }
}
