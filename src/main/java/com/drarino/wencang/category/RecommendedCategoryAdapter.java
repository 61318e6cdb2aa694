/*
 * Lists recommended categories, building them lazily from resources and caching them on the shared
 * CategoryManager. reloadLayout fills manager.recommendedCategories only while it is null, so
 * later reloads reuse the same Category objects and colors. It then exposes the list as a
 * read-only view and notifies observers that the whole data set changed.
 */
package com.drarino.wencang.category;

import android.content.res.TypedArray;

import com.drarino.picker.R;
import com.drarino.wencang.category.model.Category;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 推荐分类适配器
 */
public final class RecommendedCategoryAdapter extends CategoryRecyclerViewAdapterBase {

    public RecommendedCategoryAdapter(CategoryManager categoryManager) {
        super(categoryManager, false);
    }

    @Override
    protected void reloadLayout() {
        CategoryManager manager = tracker;
        if (manager.recommendedCategories == null) {
            // 从资源数组中加载推荐分类，每项为 {名称, 图标}
            manager.recommendedCategories = new ArrayList<>();
            TypedArray array = manager.context.getResources().obtainTypedArray(R.array.recommended_categories);
            for (int i = 0; i < array.length(); i++) {
                int resourceId = array.getResourceId(i, 0);
                TypedArray entry = manager.context.getResources().obtainTypedArray(resourceId);
                String name = entry.getString(0);
                String icon = entry.getString(1);
                entry.recycle();
                // Colors are drawn only on the first build, one randomCustomColor call per entry.
                int color = manager.randomCustomColor();
                Category category = new Category();
                category.title = name;
                category.iconName = icon;
                category.color = color;
                category.isReserved = false;
                manager.recommendedCategories.add(category);
            }
            // The outer array is recycled only after the loop, because array.getResourceId is read
            // on every pass.
            array.recycle();
        }
        // unmodifiableList wraps rather than copies, so this adapter sees later changes to the
        // cached list but cannot change the list itself.
        items = Collections.unmodifiableList(manager.recommendedCategories);
        notifyDataSetChanged();
    }
}
