/*
 * Runs the activity's loadContent; ArticleJsBridge posts it with runOnUiThread so that the reload
 * happens on the UI thread.
 */
package com.drarino.wencang.article.ui;

final class ReloadPageTask implements Runnable {
	final ArticleJsBridge bridge;
	
	ReloadPageTask(ArticleJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		bridge.activity.loadContent();
	}
	
}
