/*
 * Article listener built on the adapter base that overrides only onRefresh, answering each refresh
 * by having the edit-mode container recompute its pick state.
 */
package com.drarino.wencang.helper.view;

import com.drarino.wencang.article.ArticleListenerAdapter;

final class ArticleStateListener extends ArticleListenerAdapter {
    final ArticleEditModeToolbarContainer container;

    ArticleStateListener(ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void onRefresh() {
        container.updatePickState();
    }
}
