/*
 * Runs the adapter's pending full reload, then clears refreshTask so the next update can schedule
 * another.
 */
package com.drarino.wencang.group;

final class RefreshRunnable implements Runnable {
    final GroupRecyclerViewAdapter adapter;
    RefreshRunnable(GroupRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void run() {
        adapter.loadData();
        adapter.refreshTask = null;
    }
}
