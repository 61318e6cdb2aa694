/*
 * Handles the server reply to joining or leaving a group. On success it updates the group's
 * joinState and the local repository, then reports the group as a one-element list to an optional
 * callback.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.Collections;

import retrofit.Call;

final class GroupSubscribeCallback implements ApiResponseCallback<ApiResponse> {
    final GroupRepository manager;
    final boolean subscribe;
    final Group group;
    final ListResultCallback<Group> callback;

    GroupSubscribeCallback(GroupRepository manager, boolean subscribe, Group group, ListResultCallback<Group> callback) {
        this.manager = manager;
        this.subscribe = subscribe;
        this.group = group;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse apiResponse) {
        Object[] logArgs = {subscribe, group.groupId, resultCode, apiResponse != null ? apiResponse.errorCode + "," + apiResponse.errorMessage : ""};
        // Any other outcome leaves the group and the repository unchanged and is reported as
        // failure.
        boolean success = resultCode == ResultCode.Success && (apiResponse.errorCode == 0 || apiResponse.errorCode == 126); // 错误码 126 也视为成功
        if (success)
            if (subscribe) {
                group.joinState = true;
                manager.insertGroup(group);
            } else {
                group.joinState = false;
                // Leaving removes the instance that the repository returns for groupId, not the
                // passed-in object.
                manager.removeGroup(manager.findById(group.groupId));
            }
        if (callback != null)
            callback.onResult(ResultCodes.fromSuccess(success), Collections.singletonList(group));
    }
}
