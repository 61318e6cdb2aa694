/*
 * Handles a pull-to-refresh gesture on the group list. It first calls GroupPageProvider.markLoaded
 * on the page, then asks the page's DataManager to refresh.
 */
package com.drarino.wencang.homepage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<HasEmptyViewRecyclerView> {
    final GroupPageProvider provider;

    PullRefreshListener(GroupPageProvider provider) {
        this.provider = provider;
    }

    @Override public void onRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
        GroupPageProvider.markLoaded(provider);
        provider.dataManager.refresh();
    }
}
