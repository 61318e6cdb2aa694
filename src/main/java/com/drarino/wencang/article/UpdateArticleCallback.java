/*
 * Handles the result of the category update that ArticleRepository.updateArticleRemote sends. On
 * success it marks the article "synced" and saves it. On failure the row keeps the "changed"
 * status that updateArticleRemote wrote before sending. Either way the callback, if present, gets
 * a code from the success flag and the article.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;

import retrofit.Call;

final class UpdateArticleCallback implements ApiResponseCallback<ApiResponse> {

	final ArticleRepository repository;
	/**
	 * The same article instance updateArticleRemote marked "changed", so saving it here overwrites
	 * that row.
	 */
	final Article article;
	final ListResultCallback callback;

	UpdateArticleCallback(ArticleRepository repository, Article article, ListResultCallback callback) {
		super();
		this.repository = repository;
		this.article = article;
		this.callback = callback;
	}

	@Override
	public final void onResult(Call<ApiResponse> call, ResultCode code, ApiResponse response) {
		// Both the transport result Success and a server errorCode of 0 are needed before the
		// article counts as synced.
		boolean success = (code == ResultCode.Success) && (response.errorCode == 0);

		Object[] trace = new Object[] {
			code,
			response != null ? response.errorCode + "," + response.errorMessage : ""
		};

		/** 此时把本地的状态改变成为已同步 */
		if (success) {
			WencangDaoSession session = repository.daoSession;
			article.syncStatus = "synced";
			session.articleDao.update(article);
		}

		// The callback fires on both outcomes, so the caller always learns the result and gets the
		// article back.
		if (callback != null) {
			callback.onResult(ResultCodes.fromSuccess(success), Collections.singletonList(article));
		}
	}
}
