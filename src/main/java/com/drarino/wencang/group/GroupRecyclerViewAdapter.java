/*
 * Keeps the group list in step with the repository. It registers as a listener when built, answers
 * adds and changes with one coalesced full reload, and removes deleted groups row by row.
 */
package com.drarino.wencang.group;

import com.c.a.c_2;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.helper.DialogManager;

import java.util.List;

public final class GroupRecyclerViewAdapter extends GroupRecyclerViewAdapterBase implements GroupListUpdateListener {

    /**
     * Non-null while a reload is pending; RefreshRunnable clears it after loading, so events that
     * arrive before then share that one reload.
     */
    Runnable refreshTask;

    public GroupRecyclerViewAdapter(GroupRepository repository, DialogManager provider) {
        super(repository, provider);
        this.repository.addListener(this);
    }

    @Override
    public final void onAdded(List<Group> resultSet) {
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if (refreshTask == null) {
            refreshTask = new RefreshRunnable(this);
            c_2.a(refreshTask, 20L);
        }
    }

    @Override
    public final void onRemoved(List<Group> resultSet) {
        // Removals are handled item by item instead of scheduling a full reload. Groups that are
        // not listed are ignored.
        for (Group g : resultSet) {
            int index = groups.indexOf(g);
            if (index != -1) {
                groups.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    @Override
    public final void onChanged(List<Group> resultSet) {
        scheduleRefresh();
    }

    @Override
    public final void loadData() {
        // Replaces the whole list, so row-level removals made since the last load are superseded
        // by the repository's current content.
        groups = repository.loadAll();
        notifyDataSetChanged();
    }
}
