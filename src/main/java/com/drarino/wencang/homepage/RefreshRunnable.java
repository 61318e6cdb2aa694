package com.drarino.wencang.homepage;

/**
 * Deferred call to updateEmptyView, queued by ArticleLoadListener after the first data change.
 */
final class RefreshRunnable implements Runnable {
    final ArticleLoadListener listener;

    RefreshRunnable(ArticleLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.provider.updateEmptyView();
    }
}
