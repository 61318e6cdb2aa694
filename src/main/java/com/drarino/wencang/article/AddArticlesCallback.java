/*
 * Receives the result of the batch upload that ArticleRepository.uploadArticles starts. It only
 * collects the batch size, the result code and the server's error code and message into a local
 * array. It changes no stored article and calls no listener.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.List;

import retrofit.Call;

/**
 * Keeps the repository and the exact list that was uploaded, so the result can be matched to its
 * batch size.
 */
final class AddArticlesCallback implements ApiResponseCallback<ApiResponse> {

	final ArticleRepository repository;

	final List articles;

	AddArticlesCallback(ArticleRepository repository, List articles) {
		super();
		this.repository = repository;
		this.articles = articles;
	}

	@Override
	public final void onResult(Call<ApiResponse> c, ResultCode code, ApiResponse response) {
		// The error part is an empty string when there is no response object, so the array can be
		// built on any outcome.
		Object[] trace = new Object[] {
			articles.size(),
			code,
			response != null ? response.errorCode + "," + response.errorMessage : ""
		};
	}
}
