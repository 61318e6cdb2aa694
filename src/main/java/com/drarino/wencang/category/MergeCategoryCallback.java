/*
 * Handles the server's reply to a category update. On success, the set fields of newCategory are
 * copied onto oldCategory, which is saved and reported to listeners as updated. The callback
 * receives the result code and a list holding oldCategory, which carries the merged values only
 * when the update succeeded.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;

import retrofit.Call;

public final class MergeCategoryCallback implements ApiResponseCallback<ApiResponse> {
    final CategoryManager manager;
    final Category oldCategory;
    final Category newCategory;
    final ListResultCallback callback;

    public MergeCategoryCallback(CategoryManager manager, Category oldCategory, Category newCategory, ListResultCallback callback) {
        this.manager = manager;
        this.oldCategory = oldCategory;
        this.newCategory = newCategory;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse response) {
        // Needs both a transport Success and an errorCode of 0. Any other outcome leaves the local
        // row unchanged.
        boolean success = resultCode == ResultCode.Success && response.errorCode == 0;
        Object[] logArgs = new Object[2];
        logArgs[0] = resultCode;
        logArgs[1] = response != null ? response.errorCode + "," + response.errorMessage : "";
        if (success) {
            manager.mergeCategory(oldCategory, newCategory);
        }

        if (callback != null) {
            callback.onResult(ResultCodes.fromSuccess(success), Collections.singletonList(oldCategory));
        }
    }
}
