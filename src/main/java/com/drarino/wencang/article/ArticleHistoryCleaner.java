/*
 * Keeps the visited-article history in step with article updates. It removes every history entry
 * whose URL equals any updated article's URL, and it notifies listeners once when at least one
 * entry was removed.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.article.model.Article;

import java.util.List;

final class ArticleHistoryCleaner extends ArticleListenerAdapter {
    final RecentlyVisitedArticles manager;
    ArticleHistoryCleaner(RecentlyVisitedArticles manager) {
        this.manager = manager;
    }

    @Override
    public final void onArticlesUpdated(List<Article> updated) {
        int i = 0, removed = 0;
        for (; i < manager.history.size(); ++i) {
            ArticleHistoryEntry entry = manager.history.get(i);
            for (Article a : updated) {
                if (entry.articleUrl.equals(a.url)) {
                    // remove from history
                    manager.history.remove(i);
                    // Step back after a removal so the entry that shifted into slot i is not
                    // skipped. Removing index 0 from [A, B] moves B to index 0, and ++i brings i
                    // back to 0.
                    --i;
                    ++removed;
                    break;
                }
            }
        }

        // notify data changed
        if (0 != removed) {
            manager.notifyListeners();
        }
    }

}
