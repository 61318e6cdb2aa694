/*
 * Receives the result of the group detail fetch started in GroupDetailActivity.onCreate. Only on
 * success does it store the group, rebind the header and fill the pager's tabs; a failed load
 * leaves the screen as it was.
 */
package com.drarino.wencang.group.ui;

import com.drarino.wencang.group.GroupLoadListener;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.model.GroupArticleItem;

import java.util.List;

final class DetailLoadListener implements GroupLoadListener {
    final GroupDetailActivity activity;

    DetailLoadListener(GroupDetailActivity act) {
        activity = act;
    }

    @Override
    public final void onLoaded(boolean success, Group group, List<GroupArticleItem> all) {
        if (success) {
            activity.group = group;
            activity.bindGroupInfo();
            activity.pagerAdapter.setArticles(0, all);
            // The first tab gets the fetched articles, while the second is set with null.
            activity.pagerAdapter.setArticles(1, (List) null);
        }
    }
}
