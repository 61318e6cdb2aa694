package com.drarino.wencang.category.ui;

final class ResetPullModeRunnable implements Runnable {
    final ListActivity activity;

    ResetPullModeRunnable(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The mode applied comes from getRefreshMode, which subclasses can override.
        activity.mPullToRefreshRecyclerView.setMode(activity.getRefreshMode());
    }
}
