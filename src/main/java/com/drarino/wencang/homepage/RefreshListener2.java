package com.drarino.wencang.homepage;

import com.drarino.wencang.data.DataObserver;

final class RefreshListener2 extends DataObserver {
    final GroupPageProvider provider;

    RefreshListener2(GroupPageProvider provider) {
        this.provider = provider;
    }

    /**
     * Passes the end of every load to the pull-to-refresh view's b().
     */
    @Override public void onLoadFinished() {
        provider.mPullToRefreshRecyclerView.onRefreshComplete();
    }
}
