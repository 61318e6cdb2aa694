/*
 * Debounced click handler that forwards a tap on the more view to ShareDialog.onMore;
 * ShareDialog$$ViewBinder attaches it.
 */
package com.drarino.wencang.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MoreClickListener extends DebouncingOnClickListener {
    final ShareDialog$$ViewBinder binder;
    final ShareDialog dialog;

    MoreClickListener(ShareDialog$$ViewBinder binder, ShareDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onMore();
    }
}
