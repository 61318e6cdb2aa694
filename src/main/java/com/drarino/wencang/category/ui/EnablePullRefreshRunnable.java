/*
 * Turns pull mode back on for a list activity when run; the activity hands it over, with a
 * duration, at creation.
 */
package com.drarino.wencang.category.ui;

final class EnablePullRefreshRunnable implements Runnable {
    final ListActivity activity;

    EnablePullRefreshRunnable(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setPullModeEnabled(true);
    }
}
