/*
 * Turns the discover-group API response into Group models and hands them to a ListResultCallback.
 * The call counts as successful only with a Success result code and a zero errorCode in the body.
 * Only then is each entry of response.group converted through GroupApi.toGroupModel, with its join
 * flag copied.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.api.DiscoverGroupListResponse;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.GroupWithJoinState;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

final class DiscoverGroupCallback implements ApiResponseCallback {

    final GroupRepository repository;
    final ListResultCallback callback;

    DiscoverGroupCallback(GroupRepository repository, ListResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call call, ResultCode code, ApiResponse apiResponse) {
        DiscoverGroupListResponse response = (DiscoverGroupListResponse) apiResponse;

        boolean ok = code == ResultCode.Success && response.errorCode == 0;
        List<Group> groups = new ArrayList<>();

        if (ok) {
            for (GroupWithJoinState groupJoinState : response.group) {
                Group group = GroupApi.toGroupModel(groupJoinState);
                // Only a joinState of exactly 1 counts as joined; 0, 2 or any other value leaves
                // the group marked not joined.
                group.joinState = groupJoinState.joinState == 1;
                groups.add(group);
            }
        }

        // On failure the list argument is null rather than the empty list.
        if (callback != null) callback.onResult(ResultCodes.fromSuccess(ok), ok ? groups : null);
    }
}
