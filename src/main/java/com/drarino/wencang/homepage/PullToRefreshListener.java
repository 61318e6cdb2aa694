package com.drarino.wencang.homepage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.drarino.wencang.helper.Steppable;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;

final class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<HasEmptyViewRecyclerView> {
    final ArticlePageProvider provider;

    PullToRefreshListener(ArticlePageProvider articlePageProvider) {
        this.provider = articlePageProvider;
    }

    /**
     * A Steppable adapter that can step satisfies the request locally and only ends the refresh. Any
     * other adapter, or a failed step, loads more from dataManager.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
        boolean z;
        if (this.provider.adapter instanceof Steppable) {
            z = ((Steppable) this.provider.adapter).step();
        } else {
            z = false;
        }
        if (z) {
            this.provider.mPullToRefreshRecyclerView.onRefreshComplete();
        } else {
            this.provider.dataManager.load(false);
        }
    }

    /**
     * Does a full reload through dataManager.refresh().
     */
    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
        this.provider.dataManager.refresh();
    }
}
