/*
 * Handles the response that lists the user's starred articles. On success each item becomes an
 * Article with starState forced to true and syncStatus "synced", and its comma-separated tags are
 * resolved to known categories. The articles are queued in a fresh ArticleSaveQueue whose drain
 * task is then handed off. On failure the callback, if present, gets REQUEST_FAILED and a null
 * list.
 */
package com.drarino.wencang.article;

import android.text.TextUtils;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.ArticleItem;
import com.drarino.wencang.article.api.StarArticleListResponse;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public final class SyncArticleListCallback implements
	ApiResponseCallback<StarArticleListResponse> {

	final ArticleRepository repository;
	final ListResultCallback callback;

	public SyncArticleListCallback(ArticleRepository repository, ListResultCallback callback) {
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public final void onResult(Call<StarArticleListResponse> call, ResultCode code, StarArticleListResponse response) {
		// Both the transport result Success and a server errorCode of 0 are needed to take the
		// success branch.
		boolean success = (code == ResultCode.Success) && (response.errorCode == 0);

		Object[] trace = new Object[] {
			code,
			response != null ? response.errorCode + "," + response.errorMessage : ""
		};

		if (success) {
			ArticleSaveQueue queue = new ArticleSaveQueue(repository, callback);
			Object[] x = new Object[] {
				response.articles.size()
			};
			// Items are read from response.articles, not topicList as in the other list callbacks.
			for (ArticleItem item : response.articles) {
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
				// starState is forced to true whatever the item's stateStar says, because every
				// item comes from the starred list.
				article.starState = true;
				article.syncStatus = "synced";

				List<Category> categories = null;
				// The category manager is fetched lazily from the application component and cached
				// on the repository for later use.
				if (repository.categoryManager == null) {
					repository.categoryManager =
						WencangApplication.getAppComponent(repository.context).categoryComponentProvided();
				}
				CategoryManager categoryManager = repository.categoryManager;
				String tags = item.tags;
				// Null or empty tags leave categories null. Each known id adds its category, and
				// unknown ids are skipped without error.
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

				queue.pending.add(new PendingArticle(queue.articleManager, article, categories));
			}

			// Setting running before the hand-off means drainTask is handed off only once for this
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
