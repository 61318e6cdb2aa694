/*
 * Ends the group list's pull-to-refresh indicator on every load result, whatever the code or the
 * list, so a failed load also stops the refresh state.
 */
package com.drarino.wencang.group.ui;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.group.model.Group;

import java.util.List;

final class GroupListLoadListener implements ListResultCallback<Group> {
    final GroupListActivity activity;

    GroupListLoadListener(GroupListActivity groupListActivity) {
        this.activity = groupListActivity;
    }

    @Override
    public final void onResult(int code, List<Group> list) {
        this.activity.mPullToRefreshRecyclerView.onRefreshComplete();
    }
}
