/*
 * Moves the adapter's selection to the clicked row and redraws both the old and the new row.
 */
package com.drarino.wencang.theme;

import android.view.View;

final class ThemeItemClickListener implements View.OnClickListener {
    final ThemeViewHolder holder;
    final ThemeAdapter adapter;

    ThemeItemClickListener(ThemeViewHolder themeViewHolder, ThemeAdapter adapter) {
        holder = themeViewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Goes through the holder's adapter rather than its own field; ThemeViewHolder passes the
        // same adapter to both.
        ThemeViewHolder themeViewHolder = holder;
        ThemeAdapter themeAdapter = themeViewHolder.adapter;
        int tag = themeAdapter.selectedPosition;
        // The old position is notified before selectedPosition changes, so that row rebinds as
        // unselected.
        themeAdapter.notifyItemChanged(tag);
        themeAdapter.selectedPosition = themeViewHolder.getAdapterPosition();
        themeAdapter.notifyItemChanged(themeAdapter.selectedPosition);
    }
}
