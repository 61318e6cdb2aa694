/*
 * Sends an unlike request for one article in one group. The user token is read from the activity's
 * session when the task runs, and the enqueued ApiCallback reports to a LikeResultCallback whose
 * like flag is false.
 */
package com.drarino.wencang.article.ui;

import retrofit.Call;

import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.GroupArticleRequest;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.network.ApiResponse;

final class UnlikeArticleTask implements Runnable {
	final ArticleJsBridge bridge;
	final String articleId;
	final String groupId;

	UnlikeArticleTask(ArticleJsBridge bridge, String articleId, String groupId) {
		this.bridge = bridge;
		this.articleId = articleId;
		this.groupId = groupId;
	}

	@Override
	public final void run() {
		String token = bridge.activity.userSession.getToken();
		String id = articleId;
		String gid = groupId;
		LikeResultCallback callback = new LikeResultCallback(bridge, false);
		// GroupArticleRequest takes the group id before the article id, the reverse of this task's
		// constructor.
		Call call = GroupApi.getService().unlikeArticleInGroup(
				new GroupArticleRequest(token, gid, id));
		call.enqueue(new ApiCallback<ApiResponse>(call, callback));
	}
}
