/*
 * Exposes methods that JavaScript in the article WebView can call. Android runs these calls off
 * the UI thread, so each action is handed on as a Runnable task that holds this bridge. Navigation
 * and reload go through the activity's runOnUiThread, while like, unlike and the switch to the
 * original page go through DelayedRunner.post. Calls with an empty or null id do nothing.
 */
package com.drarino.wencang.article.ui;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.common.base.BaseJsBridge;
import com.common.base.DelayedRunner;

final class ArticleJsBridge extends BaseJsBridge {

	final ArticleDetailActivity activity;
	
	ArticleJsBridge(ArticleDetailActivity activity) {
		this.activity = activity;
	}
		
	// @js 获取分类
	@JavascriptInterface
	public final String getCategory() {
		Object[] args = new Object[] {activity.categoryJson};
		// Returns the activity's categoryJson as it is, null included.
		return activity.categoryJson;
	}
	// @js 跳转到分类详情
	@JavascriptInterface
	public final void showCategory(String categoryId) {
		Object[] args = new Object[] {categoryId};
		if (!TextUtils.isEmpty(categoryId)) {
			activity.runOnUiThread(new ShowCategoryTask(this, categoryId));
		}
	}
	// @js 跳转到小组详情
	@JavascriptInterface
	public final void showGroup(String groupId) {
		Object[] args = new Object[] {groupId};
		if (!TextUtils.isEmpty(groupId)) {
			activity.runOnUiThread(new ShowGroupTask(this, groupId));
		}
	}
	// @js 刷新页面
	@JavascriptInterface
	public final void reloadPage() {
		activity.runOnUiThread(new ReloadPageTask(this));
	}
	// @js 切换到原始页面
	@JavascriptInterface
	public final void switchToOriginalWebPage() {
		Object[] args = new Object[] {activity.originUrl};
		DelayedRunner.post(new SwitchToOriginalPageTask(this));
	}
	// @js 喜欢
	@JavascriptInterface
	public final void like(String id, String groupId) {
		Object[] args = new Object[] {groupId, id};
		// Both ids must be non-empty; if either is missing, the request is dropped.
		if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(id)) {
			DelayedRunner.post(new LikeArticleTask(this, id, groupId));
		}
	}
	// @js 取消喜欢
	@JavascriptInterface
	public final void unlike(String id, String groupId) {
		Object[] args = new Object[] {groupId, id};
		if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(id)) {
			DelayedRunner.post(new UnlikeArticleTask(this, id, groupId));
		}
	}
}
