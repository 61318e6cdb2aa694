/*
 * Shows theme entries as colored rows and tracks which row is selected. The constructor picks the
 * starting row by name, binding marks that row selected, and the click listener that each holder
 * attaches moves the selection.
 */
package com.drarino.wencang.theme;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarino.picker.R;

import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public final List<ThemeEntry> themes;
    public int selectedPosition = 0;

    /**
     * Scans every entry without stopping, so with duplicate names the last match wins. With no
     * match the selection stays at 0.
     */
    public ThemeAdapter(List<ThemeEntry> themeEntries, String name) {
        themes = themeEntries;
        for (int i = 0; i < themes.size(); i++) {
            final String s = themes.get(i).name;
            if (name.equals(s)) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_item, parent, false);
        return new ThemeViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        // Positions outside the list leave the holder exactly as it was.
        if (position < 0 || position >= themes.size()) {
            // ignore
        } else {
            final ThemeEntry entry = themes.get(position);
            holder.itemView.setBackgroundColor(entry.color);
            holder.itemView.setTag(entry.name);
            // Only the row whose position equals selectedPosition is drawn in the selected state.
            holder.itemView.setSelected(selectedPosition == position);
        }
    }
}
