/*
 * Debounced click listener that sends accepted clicks, with the clicked view, to the container's
 * onPickArticle; the Butter Knife base drops repeats until its posted reset runs, so a double tap
 * picks once.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PickArticleClickListener extends DebouncingOnClickListener {
    final ArticleEditModeToolbarContainer$$ViewBinder binder;
    final ArticleEditModeToolbarContainer container;

    PickArticleClickListener(ArticleEditModeToolbarContainer$$ViewBinder articleEditModeToolbarContainer$$ViewBinder, ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        binder = articleEditModeToolbarContainer$$ViewBinder;
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void doClick(View view) {
        container.onPickArticle(view);
    }
}
