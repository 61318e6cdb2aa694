/*
 * Receives the result of a like or unlike request, with the like flag telling which. It separates
 * three outcomes: Success with errorCode 0, Success with a server error code, and any other
 * ResultCode.
 */
package com.drarino.wencang.article.ui;

import retrofit.Call;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

final class LikeResultCallback implements ApiResponseCallback<ApiResponse> {

	final ArticleJsBridge bridge;
	private final boolean like;

	LikeResultCallback(ArticleJsBridge bridge, boolean like) {
		this.bridge = bridge;
		this.like = like;
	}

	@Override
	public final void onResult(Call<ApiResponse> call, ResultCode result,
			ApiResponse obj) {
		if (result == ResultCode.Success) {
			// obj is non-null here, because ApiCallback reports Success only for a non-null body.
			if (obj.errorCode == 0) {
				Object[] args = new Object[] {like ? "" : "un"};
			} else {
				Object[] args = new Object[] {like ? "" : "un", obj.errorMessage};
			}
		} else {
			Object[] args = new Object[] {like ? "" : "un", result};
		}
	}
}
