/*
 * Holds one theme row and wires its click listener once, when the holder is created, so a recycled
 * holder keeps the same listener. The adapter reference lets that listener update the selection.
 */
package com.drarino.wencang.theme;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    final ThemeAdapter adapter;
    protected final View.OnClickListener clickListener;

    public ThemeViewHolder(ThemeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemView = view;
        clickListener = new ThemeItemClickListener(this, this.adapter);
        this.itemView.setOnClickListener(clickListener);
    }
}
