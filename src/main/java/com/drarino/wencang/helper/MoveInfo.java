/*
 * Holds one holder and its start and end coordinates in public, mutable fields that nothing
 * checks. Equal from and to values give zero movement.
 */
package com.drarino.wencang.helper;

import android.support.v7.widget.RecyclerView;

/**
 * One pending move of a holder from (fromX, fromY) to (toX, toY).
 */
final class MoveInfo {
    public RecyclerView.ViewHolder holder;

    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
