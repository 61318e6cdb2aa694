/*
 * Rebuilds the choosing dialog's list when categories are added elsewhere, letting a newly created
 * category switch the dialog over; adds from the dialog's own recommended batch are ignored.
 */
package com.drarino.wencang.category.ui;

import com.drarino.wencang.category.CategoryListenerAdapter;
import com.drarino.wencang.category.model.Category;

import java.util.List;

final class DialogCategoryListener extends CategoryListenerAdapter {
    final ChooseCategoryDialog dialog;

    DialogCategoryListener(ChooseCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCategoriesAdded(List<Category> result) {
        if (!dialog.isAddingRecommended) {
            dialog.loadCategories(result);
        }
    }
}
