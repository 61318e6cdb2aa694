/*
 * Handles the response to a request for one category's articles made by
 * ArticleRepository.requestCategoryArticles. On success it turns each item into an Article marked
 * "synced" and resolves the comma-separated tags to known categories. Each article is queued in a
 * fresh ArticleSaveQueue whose drain task is then handed off. Unlike the main list pull, it stores
 * no lastPull marker. On failure the callback, if present, gets REQUEST_FAILED and a null list.
 */
package com.drarino.wencang.article;

import android.text.TextUtils;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.ArticleItem;
import com.drarino.wencang.article.api.ArticleListResponse;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

final class CategoryArticleCallback implements ApiResponseCallback<ArticleListResponse> {

	final ArticleRepository repository;
	/**
	 * The category id the request was made for, kept only for the result trace here.
	 */
	final String categoryId;
	final ListResultCallback callback;

	CategoryArticleCallback(ArticleRepository repository, String categoryId, ListResultCallback callback) {
		super();
		this.repository = repository;
		this.categoryId = categoryId;
		this.callback = callback;
	}

	@Override
	public final void onResult(Call<ArticleListResponse> call, ResultCode code, ArticleListResponse response) {
		// Both the transport result Success and a server errorCode of 0 are needed to take the
		// success branch.
		boolean success = (code == ResultCode.Success) && (response.errorCode == 0);
		Object[] trace = new Object[] {
				categoryId,
				code,
				response != null ? response.errorCode + "," + response.errorMessage : ""
		};

		if (success) {
			ArticleSaveQueue queue = new ArticleSaveQueue(repository, callback);
			Object[] x = new Object[] {response.topicList.size()};
			for (ArticleItem item : response.topicList) {
				Object[] trace2 = new Object[] {
						item.id,
						item.title,
						item.url,
						item.picUrl,
						item.createTime,
						item.tags,
						item.stateStar
				};
				Article article = ArticleApiHelper.toArticle(item);
				article.syncStatus = "synced";
				List<Category> categories = null;
				// The category manager is looked up from the application component only the first
				// time and then cached on the repository for every later item.
				if (repository.categoryManager == null) {
					repository.categoryManager =
							WencangApplication.getAppComponent(repository.context).categoryComponentProvided();
				}
				CategoryManager categoryManager = repository.categoryManager;
				String tags = item.tags;
				// Null or empty tags leave categories null. For tags "3,9" where only "3" is a
				// known id, categories is [3]. Tags are not trimmed.
				if (!TextUtils.isEmpty(tags)) {
					categories = new ArrayList<>();
					String[] split = tags.split(",");
					for (String tag : split) {
						Category category = categoryManager.findCategoryById(tag);
						if (category != null) {
							categories.add(category);
						}
					}
				}
				// All articles from this response go into the same queue and share its callback.
				queue.pending.add(new PendingArticle(queue.articleManager, article, categories));
			}
			// running is set before the hand-off, so drainTask is handed off only once for this
			// queue.
			if (!queue.running) {
				queue.running = true;
				com.c.a.c_2.b(queue.drainTask);
			}
		} else {
			if (callback != null) {
				callback.onResult(ResultCodes.REQUEST_FAILED, null);
			}
		}
	}
}
