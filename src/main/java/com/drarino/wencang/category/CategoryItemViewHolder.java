package com.drarino.wencang.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Basic ViewHolder which has a rootView field
 */
public class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Same view as itemView, kept in a final field of its own.
     */
    public final View rootView;

    public CategoryItemViewHolder(View v) {
        super(v);
        rootView = v;
    }
}
