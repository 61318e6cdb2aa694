/*
 * Refreshes the detail activity's join button after a group load, but only for a successful result
 * whose first entry is the group the activity shows.
 */
package com.drarino.wencang.group.ui;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.model.Group;

import java.util.List;

final class GroupDetailLoadListener implements ListResultCallback<Group> {
    final GroupDetailActivity activity;

    GroupDetailLoadListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void onResult(int code, List<Group> result) {
        // A successful result needs at least one entry, and the match is by reference, so an equal
        // but distinct Group object does not update the button.
        if (code == ResultCodes.SUCCESS && result.get(0) == this.activity.group) {
            this.activity.updateJoinButton();
        }
    }
}
