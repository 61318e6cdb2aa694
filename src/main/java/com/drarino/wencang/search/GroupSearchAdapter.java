/*
 * Searches groups by title or description and shows the matches with highlighting. setQuery stores
 * the text and reloads every time, even when the query has not changed. loadData runs the database
 * query and refreshes the list.
 */
package com.drarino.wencang.search;

import android.text.TextUtils;
import android.widget.TextView;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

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
    public final void bindText(TextView view, String text) {
        ViewUtils.highlightText(view, text, query);
    }

    public final void setQuery(String query) {
        this.query = query;
        loadData();
    }

    @Override
    public final void loadData() {
        GroupRepository repository = this.repository;
        String query = this.query;
        List list;
        if (!TextUtils.isEmpty(query)) {
            QueryBuilder builder = repository.daoSession.groupDao.queryBuilder();
            String pattern = "%" + query + "%";
            // A group matches when either column contains the query; no order is set, so rows come
            // back in whatever order the database returns them.
            builder.whereOr(GroupDao.Properties.Title.like(pattern), GroupDao.Properties.Description.like(pattern), new WhereCondition[0]);
            list = builder.list();
        } else {
            // An empty or null query leaves the list null rather than empty.
            list = null;
        }
        groups = list;
        notifyDataSetChanged();
    }
}
