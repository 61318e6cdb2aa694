package com.drarino.wencang;

import com.drarino.wencang.util.ErrorMessageListener;

/**
 * Passes each error message to PickActivity.applyTitle.
 */
final class PickErrorListener implements ErrorMessageListener {
    final PickActivity activity;

    PickErrorListener(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        PickActivity.applyTitle(this.activity, message);
    }
}
