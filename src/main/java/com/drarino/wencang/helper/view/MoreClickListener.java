/*
 * Debounced click listener that hands accepted clicks, with the view, to the container's onMore;
 * the Butter Knife base ignores further clicks until its posted reset runs, so double taps act
 * once.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MoreClickListener extends DebouncingOnClickListener {
    final ArticleEditModeToolbarContainer$$ViewBinder binder;
    final ArticleEditModeToolbarContainer container;

    MoreClickListener(ArticleEditModeToolbarContainer$$ViewBinder articleEditModeToolbarContainer$$ViewBinder, ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        binder = articleEditModeToolbarContainer$$ViewBinder;
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void doClick(View view) {
        container.onMore(view);
    }
}
