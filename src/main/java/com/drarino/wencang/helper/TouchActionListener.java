package com.drarino.wencang.helper;

import android.support.v7.widget.fi;

/**
 * Consulted by DragAndSwipeCallback; without one, moves are refused.
 */
public interface TouchActionListener {
    boolean canSwipe(fi holder);

    boolean isDragEnabled();

    boolean onItemMove(int fromPosition, int toPosition);
}
