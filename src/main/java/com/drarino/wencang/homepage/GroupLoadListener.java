/*
 * Holds the group page's provider and only stops its pull-to-refresh. Unlike the article listener,
 * it has no first-load step.
 */
package com.drarino.wencang.homepage;

import com.drarino.wencang.data.DataObserver;

final class GroupLoadListener extends DataObserver {
    final GroupPageProvider provider;

    GroupLoadListener(GroupPageProvider provider) {
        this.provider = provider;
    }

    /**
     * Passes the end of every load to the pull-to-refresh view's onRefreshComplete().
     */
    @Override public void onLoadFinished() {
        provider.mPullToRefreshRecyclerView.onRefreshComplete();
    }
}
