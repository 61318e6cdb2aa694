/*
 * Handles the server's reply to an add-category request that CategoryManager.addCategory sends. On
 * success the category gets the id the server returned and is inserted locally through the
 * manager, which fills in defaults and notifies its listeners. In every case the caller's
 * callback, if there is one, receives a result code and a one-element list holding the category.
 */
package com.drarino.wencang.category;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.category.api.CategoryAddResponse;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;

import retrofit.Call;

final class AddCategoryCallback implements ApiResponseCallback {
    final CategoryManager manager;
    final Category category;
    final ListResultCallback callback;

    AddCategoryCallback(CategoryManager manager, Category category, ListResultCallback callback) {
        this.manager = manager;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        CategoryAddResponse res = (CategoryAddResponse) response;
        Object[] logArgs = new Object[2];
        logArgs[0] = resultCode;
        logArgs[1] = res != null ? res.errorCode + "," + res.errorMessage : "";
        // Success needs both a transport Success and an errorCode of 0 in the response body.
        boolean success = resultCode == ResultCode.Success && res.errorCode == 0;
        if (success) {
            // The id has to be set before insertCategory, or the stored row would lack the
            // server's id.
            category.categoryId = res.cid;
            manager.insertCategory(category);
        }

        if (callback != null)
            callback.onResult(ResultCodes.fromSuccess(success), Collections.singletonList(category));
    }
}
