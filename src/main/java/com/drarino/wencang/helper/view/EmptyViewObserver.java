package com.drarino.wencang.helper.view;

import android.support.v7.widget.ek;
import android.support.v7.widget.em;
import android.view.View;

final class EmptyViewObserver extends em {
    final HasEmptyViewRecyclerView view;

    EmptyViewObserver(HasEmptyViewRecyclerView HasEmptyViewRecyclerView) {
        view = HasEmptyViewRecyclerView;
    }

    @Override
    public final void a() {
        if (view.emptyView != null) {
            ek adapter = view.getAdapter();
            // Empty means no adapter, or a() returning 0. Exactly one of the list and the empty
            // view stays visible.
            boolean empty = adapter == null || adapter.a() == 0;
            view.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            view.setVisibility(empty ? View.GONE : View.VISIBLE);
            view.notifyEmptyStateChanged();
        }
        // Posted on every call, even when no empty view is set.
        view.post(new EmptyViewRefreshRunnable(this));
    }
}
