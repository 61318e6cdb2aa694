package com.drarino.wencang.search;

import android.text.TextUtils;
import android.widget.TextView;

import b.a.a.c.j;
import b.a.a.c.l;

import com.drarino.wencang.GroupDao;
import com.drarino.wencang.group.GroupRecyclerViewAdapterBase;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.GroupStatus;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.util.ViewUtils;

import java.util.List;

public final class GroupSearchAdapter extends GroupRecyclerViewAdapterBase {
    private String query;

    public GroupSearchAdapter(GroupRepository repository, DialogManager dialogHelper) {
        super(repository, dialogHelper);
        setDisplayMode(GroupStatus.SEARCH);
    }

    @Override
    protected final void bindText(TextView view, String text) {
        ViewUtils.highlightText(view, text, query);
    }

    /**
     * Always reloads, even when the query is unchanged.
     */
    public final void setQuery(String query) {
        this.query = query;
        loadData();
    }

    @Override
    protected final void loadData() {
        GroupRepository repository = this.repository;
        String query = this.query;
        List list;
        if (!TextUtils.isEmpty(query)) {
            j builder = j.a(repository.daoSession.groupDao);
            // For "news" the pattern is "%news%", and it is tried against both the group name and
            // the description.
            String pattern = "%" + query + "%";
            builder.a(GroupDao.Properties.Name.a(pattern), GroupDao.Properties.Description.a(pattern), new l[0]);
            list = builder.b();
        } else {
            // An empty or null query leaves groups null rather than set to an empty list.
            list = null;
        }
        groups = list;
        a.a();
    }
}
