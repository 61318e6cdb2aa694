package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Built on ButterKnife's debouncing listener: a double tap before the next main thread pass calls
 * onLikeArticle only once.
 */
final class LikeArticleClickListener extends DebouncingOnClickListener {
    final ArticleEditModeToolbarContainer$$ViewBinder binder;
    final ArticleEditModeToolbarContainer container;

    LikeArticleClickListener(ArticleEditModeToolbarContainer$$ViewBinder articleEditModeToolbarContainer$$ViewBinder, ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        binder = articleEditModeToolbarContainer$$ViewBinder;
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void doClick(View view) {
        container.onLikeArticle(view);
    }
}
