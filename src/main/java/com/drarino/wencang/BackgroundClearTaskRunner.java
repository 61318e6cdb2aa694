/*
 * Runnable that, when run, fetches the MainActivity window and sets its background drawable to
 * null, leaving no background.
 */
package com.drarino.wencang;

import android.view.Window;

final class BackgroundClearTaskRunner implements Runnable {
    final MainActivity activity;

    BackgroundClearTaskRunner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Window window = this.activity.getWindow();
        window.setBackgroundDrawable(null);
    }
}
