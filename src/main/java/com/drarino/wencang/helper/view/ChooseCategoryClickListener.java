/*
 * Debounced click listener that forwards accepted clicks, with the clicked view, to the
 * container's onChooseCategory; the Butter Knife base ignores repeats until its posted reset runs,
 * so quick double taps open it once.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChooseCategoryClickListener extends DebouncingOnClickListener {
    final ArticleEditModeToolbarContainer$$ViewBinder binder;
    final ArticleEditModeToolbarContainer container;

    ChooseCategoryClickListener(ArticleEditModeToolbarContainer$$ViewBinder articleEditModeToolbarContainer$$ViewBinder, ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        super();
        binder = articleEditModeToolbarContainer$$ViewBinder;
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void doClick(View view) {
        container.onChooseCategory(view);
    }
}
