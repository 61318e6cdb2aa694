/*
 * Holds the PickActivity it was built with and routes each TitleListener callback to that
 * activity's static helper, so each listener serves exactly one activity.
 */
package com.drarino.wencang;

import com.drarino.wencang.util.TitleListener;

/**
 * Passes each error message to PickActivity.applyTitle.
 */
final class PickErrorListener implements TitleListener {
    final PickActivity activity;

    PickErrorListener(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitle(String message) {
        PickActivity.applyTitle(this.activity, message);
    }
}
