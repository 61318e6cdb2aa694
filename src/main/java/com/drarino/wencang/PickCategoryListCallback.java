package com.drarino.wencang;

import com.drarino.wencang.category.model.Category;

import java.util.List;

/**
 * Drops the result code, so only the category list reaches updateCategories.
 */
final class PickCategoryListCallback implements ListResultCallback<Category> {
    final PickActivity activity;

    PickCategoryListCallback(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int resultCode, List<Category> result) {
        PickActivity.updateCategories(this.activity, result);
    }
}
