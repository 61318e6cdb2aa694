/*
 * Callbacks that CategoryManager fires: added on insert, updated on merge, and changed on delete.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.category.model.Category;

import java.util.List;

public interface CategoryListener {
    void onCategoriesAdded(List<Category> categories);

    void onCategoriesUpdated(List<Category> categories);

    void onCategoriesChanged();
}
