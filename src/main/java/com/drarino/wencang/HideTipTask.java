/*
 * A Runnable that, when run, calls hideTipContainer(true) on the MainActivity it was built with.
 */
package com.drarino.wencang;

final class HideTipTask implements Runnable {
    final MainActivity activity;

    HideTipTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only hides the tip container, passing true just as MainClickListener does.
        activity.hideTipContainer(true);
    }
}
