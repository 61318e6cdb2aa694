/*
 * Forwards a click on the star action to the edit-mode toolbar container by calling its onStar
 * method with the clicked view. DebouncingOnClickListener calls doClick only for clicks that get
 * past its debounce, so rapid repeat taps do not reach onStar.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ArticleStarClickListener extends DebouncingOnClickListener {
    final ArticleEditModeToolbarContainer container;
    final ArticleEditModeToolbarContainer$$ViewBinder binder;

    ArticleStarClickListener(ArticleEditModeToolbarContainer$$ViewBinder viewBinder,
            ArticleEditModeToolbarContainer target) {
        binder = viewBinder;
        container = target;
    }

    @Override
    public final void doClick(View view) {
        container.onStar(view);
    }
}
