package com.drarino.wencang;

final class ShowAddUrlTask implements Runnable {
    final MainActivity activity;

    ShowAddUrlTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only hides the tip container, passing true just as MainClickListener does.
        activity.hideTipContainer(true);
    }
}
