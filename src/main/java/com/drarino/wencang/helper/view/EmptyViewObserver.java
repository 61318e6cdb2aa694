/*
 * Adapter observer that, on each data change, shows the empty view and hides the list when the
 * adapter is missing or empty, and does the reverse otherwise.
 */
package com.drarino.wencang.helper.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final HasEmptyViewRecyclerView view;

    EmptyViewObserver(HasEmptyViewRecyclerView HasEmptyViewRecyclerView) {
        view = HasEmptyViewRecyclerView;
    }

    @Override
    public final void onChanged() {
        if (view.emptyView != null) {
            RecyclerView.Adapter adapter = view.getAdapter();
            // For example, an adapter with 0 items sets emptyView VISIBLE and the list GONE.
            boolean empty = adapter == null || adapter.getItemCount() == 0;
            view.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            view.setVisibility(empty ? View.GONE : View.VISIBLE);
            view.notifyEmptyStateChanged();
        }
        // Posted even when no empty view is set, so visibility is dispatched again later on the
        // view's thread.
        view.post(new EmptyViewRefreshRunnable(this));
    }
}
