/*
 * Binds the dialog's icon grid by id; findRequiredView fails when R.id.category_icon_list is
 * absent. unbind clears the field again.
 */
package com.drarino.wencang.category.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ChooseCategoryIconDialog$$ViewBinder<T extends ChooseCategoryIconDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.category_icon_list, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.category_icon_list, "field 'mGridView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field releases the dialog's reference to the grid view.
        target.mGridView = null;
    }
}
