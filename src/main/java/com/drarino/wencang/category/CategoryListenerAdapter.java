/*
 * Empty base for CategoryListener. Only onCategoriesAdded can be overridden, because the other two
 * methods are final and do nothing.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.category.model.Category;

import java.util.List;

public abstract class CategoryListenerAdapter implements CategoryListener {
    @Override
    public final void onCategoriesUpdated(List<Category> categories) {}

    @Override
    public void onCategoriesAdded(List<Category> categories) {}

    @Override
    public final void onCategoriesChanged() {}
}
