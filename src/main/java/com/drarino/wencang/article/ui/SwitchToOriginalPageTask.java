/*
 * Calls the activity's setAllSelected(true); ArticleJsBridge posts it through DelayedRunner
 * instead of runOnUiThread.
 */
package com.drarino.wencang.article.ui;

final class SwitchToOriginalPageTask implements Runnable {
	final ArticleJsBridge bridge;

	SwitchToOriginalPageTask(ArticleJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		bridge.activity.setAllSelected(true);
	}
}
