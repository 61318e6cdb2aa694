/*
 * Routes a debounced click from the bound view to PickActivity.onShareToGroup, passing the clicked
 * view unchanged.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PickShareToGroupClickListener extends DebouncingOnClickListener {
    final PickActivity activity;
    final PickActivity$$ViewBinder binder;

    PickShareToGroupClickListener(PickActivity$$ViewBinder binder, PickActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called only for clicks that the debouncing base class lets through.
     */
    @Override
    public final void doClick(View view) {
        this.activity.onShareToGroup(view);
    }
}
