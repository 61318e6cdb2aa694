/*
 * Runs one deferred reload of a CategoryAdapter, then clears pendingReload so the next change can
 * schedule another reload.
 */
package com.drarino.wencang.category;

final class CategoryReloadTask implements Runnable {
    final CategoryAdapter adapter;

    CategoryReloadTask(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.reloadLayout();
        adapter.pendingReload = null;
    }
}
