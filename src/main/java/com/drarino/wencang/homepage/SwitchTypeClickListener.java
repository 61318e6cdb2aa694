/*
 * Debounced click listener that the view binder attaches to a view of ArticlePageProvider. Each
 * accepted click is forwarded to provider.onSwitchType with the clicked view.
 */
package com.drarino.wencang.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwitchTypeClickListener extends DebouncingOnClickListener {
    final ArticlePageProvider$$ViewBinder viewBinder;
    final ArticlePageProvider provider;

    SwitchTypeClickListener(ArticlePageProvider$$ViewBinder viewBinder, ArticlePageProvider articlePageProvider) {
        super();
        this.viewBinder = viewBinder;
        this.provider = articlePageProvider;
    }

    @Override
    public final void doClick(View view) {
        this.provider.onSwitchType(view);
    }
}
