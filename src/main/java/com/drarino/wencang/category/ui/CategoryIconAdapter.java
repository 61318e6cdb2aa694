/*
 * Supplies a grid of category icons to the icon dialog. Each cell shows the manager's drawable for
 * an icon name, carries that name as its view tag, sends clicks to the dialog, and is marked
 * activated when it matches the dialog's current selection. The icon list is captured once, at
 * construction.
 */
package com.drarino.wencang.category.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarino.picker.R;
import com.drarino.wencang.category.CategoryManager;

import java.util.Collections;
import java.util.List;

final class CategoryIconAdapter extends BaseAdapter {
    final ChooseCategoryIconDialog dialog;
    final List<String> icons;

    public CategoryIconAdapter(ChooseCategoryIconDialog dialog) {
        this.dialog = dialog;
        CategoryManager categoryManager = dialog.categoryManager;
        // A read-only view of iconNames, or null. iconNames must be set before the adapter
        // is shown, since getCount dereferences icons.
        icons = categoryManager.iconNames != null ? Collections.unmodifiableList(categoryManager.iconNames) : null;
    }

    @Override
    public final int getCount() {
        return icons.size();
    }

    @Override
    public final Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only a null convertView is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_icon_grid_item, parent, false);
        }
        String icon = (String) getItem(position);
        ImageView view = (ImageView) convertView.findViewById(R.id.category_icon_item);
        view.setImageResource(dialog.categoryManager.getIconResourceId(icon));
        // The icon name travels with the view as its tag, and the dialog is set as its click
        // listener.
        convertView.setTag(icon);
        convertView.setOnClickListener(dialog);
        // Activation is set on every bind, not only on inflate, because a recycled view keeps the
        // previous cell's state; a null selectedIcon leaves every cell inactive.
        convertView.setActivated(icon.equals(dialog.selectedIcon));
        return convertView;
    }
}
