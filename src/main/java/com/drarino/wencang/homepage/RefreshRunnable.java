package com.drarino.wencang.homepage;

/**
 * Deferred call to updateEmptyView, queued by RefreshListener after the first data change.
 */
final class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public final void run() {
        this.listener.provider.updateEmptyView();
    }
}
