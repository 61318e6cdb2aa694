/*
 * Receives the discover list for a GroupPresenter. On success it replaces the presenter's groups
 * and rebuilds groupIds in the same order, which updateGroups needs to map ids to rows; on failure
 * the old list stays. A callback waiting from refresh gets the current groups once and is cleared,
 * and loading is reset last so a new load can start.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.model.Group;

import java.util.ArrayList;
import java.util.List;

final class GroupListCallback implements ListResultCallback<Group> {

    final GroupPresenter adapter;

    GroupListCallback(GroupPresenter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResult(int resultCode, List<Group> values) {
        if (resultCode == ResultCodes.SUCCESS) {
            adapter.groups = values;
            adapter.groupIds = new ArrayList<>();
            for (Group group : values) {
                adapter.groupIds.add(group.groupId);
            }
            adapter.notifyDataSetChanged();
        }

        if (adapter.pendingCallback != null) {
            adapter.pendingCallback.onResult(resultCode, adapter.groups);
            adapter.pendingCallback = null;
        }

        adapter.loading = false;
    }
}
