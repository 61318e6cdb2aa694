/*
 * Debounced click listener that forwards accepted clicks, with the view, to the container's
 * onShareToGroup; the Butter Knife base ignores further clicks until its posted reset runs, so
 * quick double taps share once.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShareToGroupClickListener extends DebouncingOnClickListener {

    final ArticleEditModeToolbarContainer$$ViewBinder binder;
    final ArticleEditModeToolbarContainer container;

    ShareToGroupClickListener(ArticleEditModeToolbarContainer$$ViewBinder articleEditModeToolbarContainer$$ViewBinder, ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        binder = articleEditModeToolbarContainer$$ViewBinder;
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void doClick(View view) {
        container.onShareToGroup(view);
    }
}
