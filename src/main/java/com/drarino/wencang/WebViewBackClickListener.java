/*
 * Routes a debounced click from the bound back view to WebViewActivity.onBack, passing the clicked
 * view unchanged.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WebViewBackClickListener extends DebouncingOnClickListener {
    final WebViewActivity activity;
    final WebViewActivity$$ViewBinder binder;

    WebViewBackClickListener(WebViewActivity$$ViewBinder binder, WebViewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called only for clicks that the debouncing base class lets through.
     */
    @Override
    public final void doClick(View view) {
        this.activity.onBack(view);
    }
}
