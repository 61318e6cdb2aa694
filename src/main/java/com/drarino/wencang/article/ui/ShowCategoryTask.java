/*
 * Opens CategoryDetailActivity for one category id, passed as the "category_id" extra.
 * ArticleJsBridge.showCategory posts the task to the UI thread, and it starts from the article
 * activity.
 */
package com.drarino.wencang.article.ui;

import android.content.Intent;

import com.drarino.wencang.category.ui.CategoryDetailActivity;

final class ShowCategoryTask implements Runnable {
	final ArticleJsBridge bridge;
	final String categoryId;
	
	ShowCategoryTask(ArticleJsBridge bridge, String categoryId) {
		this.bridge = bridge;
		this.categoryId = categoryId;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(bridge.activity, CategoryDetailActivity.class);
		intent.putExtra("category_id", categoryId);
		bridge.activity.startActivity(intent);
	}
}
