/*
 * Runnable holding a HasEmptyViewRecyclerView that, when run, passes it to the static
 * checkEmptyState, so the check can be posted.
 */
package com.drarino.wencang.helper.view;

final class EmptyViewCheckRunnable implements Runnable {
    final HasEmptyViewRecyclerView view;

    EmptyViewCheckRunnable(HasEmptyViewRecyclerView HasEmptyViewRecyclerView) {
        view = HasEmptyViewRecyclerView;
    }

    @Override
    public final void run() {
        HasEmptyViewRecyclerView.checkEmptyState(view);
    }
}
