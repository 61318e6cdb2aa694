/*
 * Handles the response to the article list pull that ArticleRepository.pullArticleList starts. On
 * success it saves the server's lastPull marker, which the next pull without refresh reads back to
 * ask only for newer data. It then turns each item into an Article marked "synced" and resolves
 * the item's comma-separated tags to known categories. Each article is queued with its categories
 * in a fresh ArticleSaveQueue, and the queue's drain task is handed off. On failure the caller's
 * callback, if any, gets REQUEST_FAILED and a null list.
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

final class ArticleListCallback implements ApiResponseCallback<ArticleListResponse> {

	final ArticleRepository repository;

	final ListResultCallback callback;

	ArticleListCallback(ArticleRepository repository, ListResultCallback callback) {
		super();
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public final void onResult(Call<ArticleListResponse> call, ResultCode code, ArticleListResponse response) {
		// Success needs both the transport result Success and a server errorCode of 0; either
		// failing sends the request down the failure branch.
		boolean success = (code == ResultCode.Success) && (response.errorCode == 0);

		Object[] trace = new Object[] {
			code,
			response != null ? response.errorCode + "," + response.errorMessage : ""
		};

		if (success) {
			Object[] prg = new Object[] {
				response.topicList.size(),
				response.lastPull
			};
			/** 本次响应更新结束的时间戳，第二次请求增量数据需要 */
			repository.settings.putString("last_article_list_pull_time", response.lastPull);

			ArticleSaveQueue queue = new ArticleSaveQueue(repository, callback);
			Object[] x = new Object[] {
				response.topicList.size()
			};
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
				// The category manager is fetched from the application component on first use and
				// cached on the repository, so later items and later callbacks reuse the same
				// instance.
				if (repository.categoryManager == null) {
					repository.categoryManager =
						WencangApplication.getAppComponent(repository.context).categoryComponentProvided();
				}
				CategoryManager categoryManager = repository.categoryManager;
				String tags = item.tags;
				// Null or empty tags leave categories null rather than an empty list. For tags
				// "3,7,x" where only "3" and "7" are known ids, categories is [3, 7]. Unknown ids
				// are dropped quietly, and split does not trim, so " 7" is looked up with its
				// space.
				if (!TextUtils.isEmpty(tags)) {
					categories = new ArrayList<>();
					String[] split = tags.split(",");
					for (String categoryName : split) {
						Category category = categoryManager.findCategoryById(categoryName);
						if (category != null) {
							categories.add(category);
						}
					}
				}

				// Every article is queued with the queue's own articleManager, so the whole batch
				// shares one queue and one callback.
				queue.pending.add(new PendingArticle(queue.articleManager, article, categories));
			}

			// Setting running before the hand-off means this block hands off drainTask at most
			// once for this queue.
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
