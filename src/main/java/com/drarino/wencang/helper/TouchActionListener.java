/*
 * Hooks that DragAndSwipeCallback queries: pinned items cannot be dragged, isDragEnabled gates
 * long-press drag, and onItemMove receives the adapter positions.
 */
package com.drarino.wencang.helper;

import android.support.v7.widget.RecyclerView;

public interface TouchActionListener {
    boolean isPinned(RecyclerView.ViewHolder holder);

    boolean isDragEnabled();

    boolean onItemMove(int fromPosition, int toPosition);
}
