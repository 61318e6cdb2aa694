/*
 * Handles the result of an article delete request. On success it deletes the article row and its
 * category links locally and resets its count. It then tells listeners through onArticlesUpdated
 * with a one-element list. It reports to no result callback.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;
import java.util.List;

import retrofit.Call;

public final class ArticleRemoveCallback implements ApiResponseCallback<ApiResponse> {

	final ArticleRepository repository;
	final Article article;

	public ArticleRemoveCallback(ArticleRepository repository, Article article) {
		super();

		this.repository = repository;
		this.article = article;
	}

	@Override
	public final void onResult(Call<ApiResponse> call, ResultCode code, ApiResponse response) {
		// 错误码 126 同样按删除成功处理
		boolean success = (code == ResultCode.Success) &&
			(response.errorCode == 0 || response.errorCode == 126);
		Object[] trace = new Object[] {
			code,
			response != null ? response.errorCode + "," + response.errorMessage: ""
		};

		// A null article skips all local work even when the server reports success.
		if (success) {
			if (article != null) {
				repository.daoSession.articleDao.delete(article);
				// Removing the link rows keeps category counts and category lists from still
				// pointing at the deleted article.
				repository.resetCategoryCount(article);

				List<Article> results = Collections.singletonList(article);
				repository.notifyArticlesUpdated(results);
			}
		}
	}
}
