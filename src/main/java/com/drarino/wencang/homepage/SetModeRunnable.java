/*
 * Runnable that sets the provider's pull-to-refresh mode to whatever
 * ArticlePageProvider.getRefreshMode returns at the time it runs.
 */
package com.drarino.wencang.homepage;

final class SetModeRunnable implements Runnable {
    final ArticlePageProvider provider;

    SetModeRunnable(ArticlePageProvider articlePageProvider) {
        this.provider = articlePageProvider;
    }

    @Override
    public final void run() {
        this.provider.mPullToRefreshRecyclerView.setMode(ArticlePageProvider.getRefreshMode(this.provider));
    }
}
