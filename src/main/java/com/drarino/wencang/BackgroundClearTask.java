/*
 * Runnable that, when run, removes the MainActivity window's background by setting its drawable to
 * null.
 */
package com.drarino.wencang;

/**
 * 清除 {@link MainActivity} 的背景.
 */
/* package */ final class BackgroundClearTask implements Runnable {

    final MainActivity activity;

    BackgroundClearTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().setBackgroundDrawable(null);
    }
}
