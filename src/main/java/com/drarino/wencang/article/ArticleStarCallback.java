/*
 * Handles the result of a star or unstar request. Whether or not the server succeeded, it writes
 * the requested star state onto the article and merges it into the stored row with the same url.
 * The callback, if any, then gets a result code from the success flag and the article.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;

import retrofit.Call;

public final class ArticleStarCallback implements ApiResponseCallback<ApiResponse> {

	final ArticleRepository repository;

	final Article article;

	/**
	 * The star state that was requested, applied locally once the response arrives.
	 */
	final boolean starred;
	final ListResultCallback callback;

	public ArticleStarCallback(ArticleRepository repository, Article article, boolean starred, ListResultCallback callback) {
		super();
		this.repository = repository;
		this.article = article;
		this.starred = starred;
		this.callback = callback;
	}

	@Override
	public final void onResult(Call<ApiResponse> c, ResultCode code, ApiResponse response) {
		boolean success = code == ResultCode.Success &&
			response.errorCode == 0;
		Object[] trace = new Object[] {
				article.articleId,
				starred,
				code,
				response != null ? response.errorCode + "," + response.errorMessage : ""
		};

		// starState is set before the merge, and copyFields copies any non-null starState, so the
		// stored row takes the new value. The merge also fires onArticlesAdded, and fires
		// onArticlesReplaced when the article has a syncStatus.
		article.starState = starred;
		repository.mergeArticle(article);

		if (callback != null) {
			callback.onResult(ResultCodes.fromSuccess(success), Collections.singletonList(article));
		}
	}
}
