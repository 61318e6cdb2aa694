/*
 * Holds one visit in the article history: the owning history, a timestamp and the visited
 * article's URL.
 */
package com.drarino.wencang.article;

public final class ArticleHistoryEntry {
    final RecentlyVisitedArticles manager;
    final long timestamp;
    final String articleUrl;

    public ArticleHistoryEntry(RecentlyVisitedArticles manager, long t, String url) {
        this.manager = manager;
        this.timestamp = t;
        this.articleUrl = url;
    }
}
