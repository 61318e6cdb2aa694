/*
 * Runnable posted by EmptyViewObserver after each change; when run it passes the observer's view
 * to the static dispatchEmptyViewVisibility.
 */
package com.drarino.wencang.helper.view;

final class EmptyViewRefreshRunnable implements Runnable {
    final EmptyViewObserver observer;

    EmptyViewRefreshRunnable(EmptyViewObserver emptyViewObserver) {
        observer = emptyViewObserver;
    }

    @Override
    public final void run() {
        HasEmptyViewRecyclerView.dispatchEmptyViewVisibility(observer.view);
    }
}
