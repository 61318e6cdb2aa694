/*
 * Binds a category to an icon-only row. The icon view is looked up once in the constructor, and
 * each bind passes it with the category's icon name and color to CategoryManager.tintCategoryView.
 */
package com.drarino.wencang.category;

import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.category.model.Category;

/**
 * 分类图标ViewHolder
 */
public final class CategoryIconViewHolder extends CategoryRecyclerViewAdapterBase.CategoryViewHolder {

    private final View iconView;

    public CategoryIconViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.category_icon);
    }

    @Override
    protected void bindCategory(CategoryManager categoryManager, Category category) {
        categoryManager.tintCategoryView(iconView, category.iconName, category.color);
    }
}
