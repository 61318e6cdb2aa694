/*
 * Drives the article page from DataManager loads by reading and calling into the
 * ArticlePageProvider it holds. That provider's pull-to-refresh view and its articlePageLoaded
 * flag decide whether the first-load steps run. markLoaded and enableRefresh are static helpers
 * that act on that provider, and RefreshRunnable receives this listener, not the provider.
 */
package com.drarino.wencang.homepage;

import com.drarino.wencang.data.DataChangeListener;

final class ArticleLoadListener extends DataChangeListener {
    final ArticlePageProvider provider;

    ArticleLoadListener(ArticlePageProvider articlePageProvider) {
        super();
        this.provider = articlePageProvider;
    }

    /**
     * onRefreshComplete() runs on every data change. The remaining steps run only while
     * articlePageLoaded is false.
     */
    @Override
    public final void onDataChanged() {
        this.provider.mPullToRefreshRecyclerView.onRefreshComplete();
        if (!this.provider.articlePageLoaded) {
            ArticlePageProvider.markLoaded(this.provider);
            ArticlePageProvider.enableRefresh(this.provider);
            // updateEmptyView is queued through RefreshRunnable instead of being called here.
            com.c.a.c_2.b(new RefreshRunnable(this));
        }
    }
}
