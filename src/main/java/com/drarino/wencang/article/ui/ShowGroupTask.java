/*
 * Opens GroupDetailActivity for one group id, passed as the "group_id" extra.
 * ArticleJsBridge.showGroup posts the task to the UI thread, and it starts from the article
 * activity.
 */
package com.drarino.wencang.article.ui;

import android.content.Intent;

import com.drarino.wencang.group.ui.GroupDetailActivity;

final class ShowGroupTask implements Runnable {
	final ArticleJsBridge bridge;
	final String groupId;
	
	ShowGroupTask(ArticleJsBridge bridge, String groupId) {
		this.bridge = bridge;
		this.groupId = groupId;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(bridge.activity, GroupDetailActivity.class);
		intent.putExtra("group_id", groupId);
		bridge.activity.startActivity(intent);
	}
}
