package com.drarino.wencang.article;

/**
 * Deferred reload for ArticleRecyclerViewAdapter; clearing refreshTask after the reload lets the
 * next change event schedule a new refresh.
 */
final class RefreshRunnable implements Runnable
{
    final ArticleRecyclerViewAdapter adapter;

    RefreshRunnable(ArticleRecyclerViewAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void run()
    {
        adapter.reload();
        adapter.refreshTask = null;
    }
}
