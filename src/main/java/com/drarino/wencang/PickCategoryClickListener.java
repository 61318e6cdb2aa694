/*
 * Bridges a debounced click on the bound view to PickActivity.onCategory, passing the clicked view
 * along.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PickCategoryClickListener extends DebouncingOnClickListener {
    final PickActivity activity;
    final PickActivity$$ViewBinder binder;

    PickCategoryClickListener(PickActivity$$ViewBinder binder, PickActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Butter Knife's debouncing base calls this, ignoring further clicks until a posted runnable
     * re-enables them.
     */
    @Override
    public final void doClick(View view) {
        this.activity.onCategory(view);
    }
}
