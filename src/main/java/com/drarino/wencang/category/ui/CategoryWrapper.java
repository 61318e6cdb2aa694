/*
 * Holds one category in a final reference and adds no behavior of its own.
 */
package com.drarino.wencang.category.ui;

import com.drarino.wencang.category.model.Category;

public final class CategoryWrapper {
    public final Category category;

    public CategoryWrapper(Category category) {
        this.category = category;
    }
}
