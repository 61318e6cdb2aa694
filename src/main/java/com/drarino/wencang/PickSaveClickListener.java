/*
 * Routes a debounced click from the bound view to PickActivity.onSave, passing the clicked view
 * unchanged.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PickSaveClickListener extends DebouncingOnClickListener {
    final PickActivity activity;
    final PickActivity$$ViewBinder binder;

    PickSaveClickListener(PickActivity$$ViewBinder binder, PickActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called only for clicks that the debouncing base class lets through.
     */
    @Override
    public final void doClick(View view) {
        this.activity.onSave(view);
    }
}
