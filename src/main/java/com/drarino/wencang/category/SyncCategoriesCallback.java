/*
 * Applies the server's category list to the local table. Each folder becomes a Category with its
 * title, id and icon, plus its color if that color is one of the custom colors. Local non-reserved
 * categories whose id the server did not return are then deleted, and each server category goes
 * through saveCategory to be inserted or merged. The callback receives the list built from the
 * server's folders, which is empty on failure.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.category.api.CategoryListResponse;
import com.drarino.wencang.category.api.CategoryFolder;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public final class SyncCategoriesCallback implements ApiResponseCallback {
    final CategoryManager manager;
    final ListResultCallback callback;

    public SyncCategoriesCallback(CategoryManager manager, ListResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call call, ResultCode result, ApiResponse resp) {
        CategoryListResponse response = (CategoryListResponse) resp;
        Object[] logArgs = new Object[2];
        logArgs[0] = result;
        logArgs[1] = response != null ? response.errorCode + "," + response.errorMessage : "";

        boolean success = result == ResultCode.Success && response.errorCode == 0;
        List<Category> categories = new ArrayList<>();
        if (success) {
            List<String> remoteCategoryIds;
            Object[] countArgs = new Object[1];
            countArgs[0] = response.folders.size();
            remoteCategoryIds = new ArrayList<>();
            for (CategoryFolder folder : response.folders) {
                CategoryManager manager = this.manager;
                Category newItem = new Category();
                newItem.title = folder.name;
                newItem.categoryId = folder.id;
                newItem.iconName = folder.icon;
                // An unknown or unparsable color becomes 0. For a new category, insertCategory
                // replaces it with a random custom color; for a merge, copyCategoryFields skips it
                // and the local color stays.
                newItem.color = manager.parseCustomColor(folder.color);
                categories.add(newItem);
                remoteCategoryIds.add(newItem.categoryId);
            }
            // Local categories the server no longer has are removed
            for (Category category : manager.loadPendingCategories()) {
                // Reserved categories are never returned by loadPendingCategories, so a sync never
                // deletes them.
                if (!remoteCategoryIds.contains(category.categoryId)) {
                    manager.deleteCategory(category);
                }
            }
            // Saving after the deletions frees the titles of removed rows, so a server category
            // that reuses one of those titles is inserted instead of being skipped as a conflict.
            for (Category category : categories) {
                manager.saveCategory(category);
            }
        }

        if (callback != null) {
            callback.onResult(ResultCodes.fromSuccess(success), categories);
        }
    }
}
