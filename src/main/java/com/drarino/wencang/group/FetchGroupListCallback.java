/*
 * Handles the user's own group list response and mirrors it into the local store. On success it
 * saves the server cursor in settings and builds Group models, all marked joined. It then deletes
 * every stored group whose id the server no longer returns, and saves each fetched group. The
 * repository notifies its listeners during these deletes and saves, before the ListResultCallback
 * runs.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.GroupInfo;
import com.drarino.wencang.group.api.MyGroupListResponse;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public final class FetchGroupListCallback implements ApiResponseCallback {

    final GroupRepository repository;
    final ListResultCallback callback;

    public FetchGroupListCallback(GroupRepository repository, ListResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onResult(Call call, ResultCode code, ApiResponse apiResponse) {
        MyGroupListResponse response = (MyGroupListResponse) apiResponse;
        Object[] objects = {code, response != null ? response.errorCode + "," + response.errorMessage : ""};
        // The code is checked first, so response.errorCode is only read after a Success code.
        boolean ok = code == ResultCode.Success && response.errorCode == 0;
        List<Group> groups = new ArrayList<>();
        if (ok) {
            repository.settings.putString("last_personal_group_list_pull_time", response.lastCursor);

            List<String> groupIds = new ArrayList<>();//ids, 方便从本地删除服务器已经不存在的收藏的群
            for (GroupInfo info : response.group) {
                Group group = GroupApi.toGroupModel(info);
                group.joinState = true;
                groups.add(group);
                groupIds.add(group.groupId);
            }

            List<Group> localGroups = repository.loadAll();//本地的群
            // Deletion runs before the saves, so a group present on both sides is updated rather
            // than removed; removed groups reach listeners through onChanged with joinState false.
            for (Group local : localGroups) {
                if (!groupIds.contains(local.groupId)) {
                    repository.removeGroup(local);
                }
            }

            for (Group group : groups) {
                repository.saveGroup(group);
            }
        }

        if (callback != null) {
            // Unlike DiscoverGroupCallback, a failure still passes a list here: the empty one
            // built above.
            callback.onResult(ResultCodes.fromSuccess(ok), groups);
        }
    }
}
