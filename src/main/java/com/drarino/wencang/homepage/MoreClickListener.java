/*
 * Debounced click listener that the view binder attaches to a view of ArticlePageProvider. Each
 * accepted click is forwarded to provider.onMore with the clicked view.
 */
package com.drarino.wencang.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MoreClickListener extends DebouncingOnClickListener {
    final ArticlePageProvider$$ViewBinder viewBinder;
    final ArticlePageProvider provider;

    MoreClickListener(ArticlePageProvider$$ViewBinder viewBinder, ArticlePageProvider articlePageProvider) {
        super();
        this.viewBinder = viewBinder;
        this.provider = articlePageProvider;
    }

    @Override
    public final void doClick(View view) {
        this.provider.onMore(view);
    }
}
