/*
 * Click handler for a group row that calls the adapter provider's showLeaveGroup with the row's
 * group and the joined state captured when the row was bound.
 */
package com.drarino.wencang.group;

import android.view.View;

import com.drarino.wencang.group.model.Group;

final class GroupItemClickListener implements View.OnClickListener {
    final GroupRecyclerViewAdapterBase adapter;
    /**
     * Snapshot taken when the listener was created; later changes to the group do not update it.
     */
    final boolean joined;
    final Group group;

    GroupItemClickListener(GroupRecyclerViewAdapterBase adapter, boolean joined, Group group) {
        this.adapter = adapter;
        this.joined = joined;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Passes the inverse of the current joined state; ToggleCallback handles the result.
        adapter.provider.showLeaveGroup(v.getContext(), !joined, group, new ToggleCallback(this));
    }
}
