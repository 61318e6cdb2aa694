/*
 * Turns the server reply to a request about a group and an article into one result for a
 * ListResultCallback, reporting the group as a one-element list. Unlike GroupSubscribeCallback, it
 * changes neither the group nor the repository.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;

import retrofit.Call;

final class ArticleGroupCallback implements ApiResponseCallback<ApiResponse> {

    final GroupRepository manager;
    final boolean subscribing;
    final Group group;
    final Article article;
    final ListResultCallback<Group> callback;

    ArticleGroupCallback(GroupRepository manager, Group group, Article article, ListResultCallback<Group> callback) {
        this.manager = manager;
        this.subscribing = true;
        this.group = group;
        this.article = article;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse apiResponse) {
        Object[] logArgs = {subscribing, group.groupId, article.previewUrl, resultCode, apiResponse != null ? apiResponse.errorCode + "," + apiResponse.errorMessage : ""};
        // Both checks must pass, so a Success transport result that carries error code 5 is still
        // reported as failure.
        boolean success = resultCode == ResultCode.Success && (apiResponse.errorCode == 0 || apiResponse.errorCode == 126); // 错误码 126 也视为成功
        // The callback is optional; when it is null the result is dropped.
        if (callback != null)
            callback.onResult(ResultCodes.fromSuccess(success), Collections.singletonList(group));
    }
}
