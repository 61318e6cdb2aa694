/*
 * Handles the server's reply to a delete-category request. On success the category is removed
 * locally through CategoryManager.deleteCategory, which also drops its article links and notifies
 * listeners. The caller's callback, if there is one, then gets the result code and the resultList
 * given at construction.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.List;

import retrofit.Call;

public final class DeleteCategoryCallback implements ApiResponseCallback<ApiResponse> {
    final CategoryManager manager;
    final Category category;
    final ListResultCallback callback;
    final List resultList;

    public DeleteCategoryCallback(CategoryManager manager, Category category, ListResultCallback callback, List resultList) {
        this.manager = manager;
        this.category = category;
        this.callback = callback;
        this.resultList = resultList;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse response) {
        // An errorCode of 126 counts as success alongside 0, so the local row is deleted in that
        // case too.
        boolean success = resultCode == ResultCode.Success && (response.errorCode == 0 || response.errorCode == 126);
        Object[] logArgs = new Object[2];
        logArgs[0] = resultCode;
        logArgs[1] = response != null ? response.errorCode + "," + response.errorMessage : "";
        if (success) {
            manager.deleteCategory(category);
        }

        if (callback != null) {
            callback.onResult(ResultCodes.fromSuccess(success), resultList);
        }
    }
}
