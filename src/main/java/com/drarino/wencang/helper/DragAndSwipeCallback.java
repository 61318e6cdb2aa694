/*
 * ItemTouchHelper callback built with drag in all four directions and no swipe, deferring its
 * decisions to the public callback field. With no listener set, long-press drag is off and onMove
 * refuses every move. With a listener set, it decides whether drag is enabled and which items are
 * pinned, and it receives the adapter positions of each move.
 */
package com.drarino.wencang.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public final class DragAndSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public TouchActionListener callback;

    public DragAndSwipeCallback() {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        // Swiping an item with a finger is always disabled.
        return false;
    }

    @Override
    public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // The superclass value is used only without a listener, and it was built with swipe
        // directions 0.
        if (this.callback == null) {
            return super.getSwipeDirs(recyclerView, holder);
        }
        return 0;
    }

    /**
     * Returns the superclass value when there is no callback or the item is not pinned; otherwise 0.
     */
    @Override
    public final int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (this.callback == null || !this.callback.isPinned(holder)) {
            return super.getDragDirs(recyclerView, holder);
        }
        return 0;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder destination) {
        if (this.callback == null) {
            return false;
        }
        // The adapter positions are reported and true is returned whatever onItemMove returns, so
        // ItemTouchHelper treats every move as applied.
        this.callback.onItemMove(source.getAdapterPosition(), destination.getAdapterPosition());
        return true;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return this.callback != null && this.callback.isDragEnabled();
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (this.callback != null) {
            viewHolder.getAdapterPosition();
        }
    }
}
