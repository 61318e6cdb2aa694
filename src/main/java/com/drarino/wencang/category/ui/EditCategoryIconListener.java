/*
 * Copies an icon choice, both color and name, into the category editor's selection and asks the
 * editor to redraw the category image.
 */
package com.drarino.wencang.category.ui;

final class EditCategoryIconListener implements IconSelectListener {
    final EditCategoryDialog dialog;

    EditCategoryIconListener(EditCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onIconSelected(int color, String iconName) {
        // Both fields are set before the background refresh.
        dialog.selectedIcon = iconName;
        dialog.selectedColor = color;
        dialog.refreshCategoryImage();
    }
}
