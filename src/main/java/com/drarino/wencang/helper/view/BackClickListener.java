/*
 * Debounced click listener that passes each accepted click, with its view, to the container's
 * onBack; the Butter Knife base drops further clicks until its posted reset runs, so a double tap
 * acts once.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final ArticleEditModeToolbarContainer$$ViewBinder binder;
    final ArticleEditModeToolbarContainer container;

    BackClickListener(ArticleEditModeToolbarContainer$$ViewBinder articleEditModeToolbarContainer$$ViewBinder, ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        binder = articleEditModeToolbarContainer$$ViewBinder;
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void doClick(View view) {
        container.onBack(view);
    }
}
