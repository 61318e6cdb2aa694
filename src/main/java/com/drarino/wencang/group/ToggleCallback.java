/*
 * After the showLeaveGroup flow reports success, redraws the row of each returned group that is
 * still in the adapter's list; a failure redraws nothing.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.model.Group;

import java.util.List;

final class ToggleCallback implements ListResultCallback<Group> {
    final GroupItemClickListener parent;

    ToggleCallback(GroupItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(int resultCode, List<Group> resultSet) {
        if (resultCode == ResultCodes.SUCCESS) {
            for (Group g : resultSet) {
                // The lookup relies on Group equality; a group that is no longer listed yields -1
                // and is skipped.
                int index = parent.adapter.groups.indexOf(g);
                if (index != -1) {
                    parent.adapter.notifyItemChanged(index);
                }
            }
        }
    }
}
