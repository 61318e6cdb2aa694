package com.drarino.wencang.group;

import android.view.View;

import com.drarino.wencang.group.model.Group;

final class GroupItemClickListener implements View.OnClickListener {
    final GroupRecyclerViewAdapterBase adapter;
    final boolean selected;
    final Group group;

    GroupItemClickListener(GroupRecyclerViewAdapterBase adapter, boolean selected, Group group) {
        this.adapter = adapter;
        this.selected = selected;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Passes the inverse of the current selected state; ToggleCallback handles the result.
        adapter.provider.showLeaveGroup(v.getContext(), !selected, group, new ToggleCallback(this));
    }
}
