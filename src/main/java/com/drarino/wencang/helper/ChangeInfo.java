/*
 * Holds one item change for the animator: the outgoing and incoming holders, either of which
 * PendingChangeRunner accepts as null, and the start and end coordinates for the old view's slide.
 */
package com.drarino.wencang.helper;

import android.support.v7.widget.RecyclerView;

final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;

    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }

    /**
     * PendingChangeRunner slides the old view by toX - fromX and toY - fromY; for example, fromX
     * 10 and toX 50 move it by 40.
     */
    ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX,
                       int fromY, int toX, int toY) {
        this(oldHolder, newHolder);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public final String toString() {
        return "ChangeInfo{"
                + "oldHolder=" + oldHolder
                + ", newHolder=" + newHolder
                + ", fromX=" + fromX
                + ", fromY=" + fromY
                + ", toX=" + toX
                + ", toY=" + toY
                + '}';
    }
}
