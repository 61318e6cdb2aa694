/*
 * Keeps the local copy of the user's groups in the DAO and sends group requests to the server:
 * joining, leaving and adding an article to groups. Inserts and saves notify listeners through
 * onAdded. Removals go through onChanged with joinState cleared, which GroupPresenter uses to
 * refresh join buttons. Network results are handed to separate callback classes together with this
 * repository.
 */
package com.drarino.wencang.group;

import android.text.TextUtils;

import com.drarino.wencang.GroupDao;
import com.drarino.wencang.IntPair;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.GroupArticleRequest;
import com.drarino.wencang.group.api.JoinGroupRequest;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import retrofit.Call;

public final class GroupRepository {

    /**
     * addListener refuses duplicates; notifications run in the order listeners were added.
     */
    private final List<GroupListUpdateListener> listeners = new LinkedList<>();

    public final WencangDaoSession daoSession;
    public final UserManager userManager;
    public final SettingsStore settings;

    GroupRepository(WencangDaoSession daoSession, UserManager userManager,
                    SettingsStore settings) {
        this.daoSession = daoSession;
        this.userManager = userManager;
        this.settings = settings;
    }

    /**
     * Empty ids are skipped without leaving a separator, e.g. ids "a", "", "b" give "a,b"; a null
     * or empty list gives an empty string.
     */
    public static String joinIds(List<Group> groups) {
        String joinedId = "";
        if (groups != null && groups.size() != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < groups.size(); i++) {
                String id = groups.get(i).groupId;
                if (!TextUtils.isEmpty(id)) {
                    if (stringBuffer.length() != 0) stringBuffer.append(",");
                    stringBuffer.append(id);
                }
            }
            joinedId = stringBuffer.toString();
        }
        return joinedId;
    }

    final void insertGroup(Group group) {
        daoSession.groupDao.insert(group);

        // joinState is set after the insert, so listeners always see the group as joined, whatever
        // the caller passed.
        group.joinState = true;
        List<Group> newGroups = Collections.singletonList(group);
        for (GroupListUpdateListener listener : listeners) {
            listener.onAdded(newGroups);
        }
    }

    public final Group findById(String id) {
        List<Group> groups = daoSession.groupDao.queryBuilder()
                .where(GroupDao.Properties.GroupId.eq(id)).list();
        // Returns the first match, or null when the query returns no rows.
        return groups != null && groups.size() > 0
                ? groups.get(0) : null;
    }

    public final List<Group> loadAll() {
        return daoSession.groupDao.queryBuilder().list();
    }

    public final void saveGroup(Group group) {
        // A group with an empty title is neither inserted nor merged.
        if (TextUtils.isEmpty(group.title)) return;
        Group src = findById(group.groupId);
        if (src == null) insertGroup(group);
        else if (src != null) {
            src.title = TextUtils.isEmpty(group.title) ? src.title : group.title;
            src.icon = TextUtils.isEmpty(group.icon) ? src.icon : group.icon;
            src.groupId = TextUtils.isEmpty(group.groupId) ? src.groupId : group.groupId;
            src.description = TextUtils.isEmpty(group.description) ? src.description : group.description;
            src.userNumber = group.userNumber != null ? group.userNumber : src.userNumber;
            src.articleNumber = group.articleNumber != null ? group.articleNumber : src.articleNumber;
            src.updateCount = group.updateCount != null ? group.updateCount : src.updateCount;
            src.joinState = group.joinState;
            daoSession.groupDao.update(src);
            notifyGroupsAdded(Collections.singletonList(src));
        }
    }

    public final void addListener(GroupListUpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void notifyGroupsAdded(List<Group> groups) {
        for (GroupListUpdateListener listener : listeners) {
            listener.onAdded(groups);
        }
    }

    public final void addArticlesToGroups(List<Group> groups, Article article, CountListener callback) {
        // Without an article id nothing is sent, and the callback, if any, gets a count of 0.
        if (article.articleId == null && callback != null) {
            callback.onCountChanged(0);
        }
        if (article.articleId != null) {
            // One request per group; every completion wrapper shares the same IntPair and the
            // total group count. An empty group list sends nothing and never calls the callback.
            int taskCount = groups.size();
            IntPair pair = new IntPair();
            for (Group group : groups) {
                BatchCompletionCallback callbackWrapper = new BatchCompletionCallback(this,
                        pair, taskCount, callback);
                if (article.articleId != null) {
                    ArticleGroupCallback articleCallback = new ArticleGroupCallback(
                            this, group, article, callbackWrapper);
                    Call call = GroupApi.getService().addArticleToGroup(new GroupArticleRequest(
                            userManager.getToken(),
                            group.groupId,
                            article.articleId
                    ));
                    call.enqueue(new ApiCallback<>(call, articleCallback));
                }
            }
        }
    }

    public final void setJoined(boolean join, Group group, ListResultCallback<Group> callback) {
        // Joining and leaving use the same request type and the same result wrapper; only the
        // endpoint differs.
        GroupSubscribeCallback wrapper = new GroupSubscribeCallback(this, join, group, callback);
        if (join) {
            Call call = GroupApi.getService()
                    .joinGroup(new JoinGroupRequest(userManager.getToken(), group.groupId));
            call.enqueue(new ApiCallback<>(call, wrapper));
        } else {
            Call call = GroupApi.getService()
                    .leaveGroup(new JoinGroupRequest(userManager.getToken(), group.groupId));
            call.enqueue(new ApiCallback<>(call, wrapper));
        }
    }

    public final void removeGroup(Group group) {
        if (group != null) {
            GroupDao groupDao = daoSession.groupDao;
            // joinState is cleared before listeners run, so they see the group as left; this class
            // never calls onRemoved.
            group.joinState = false;
            groupDao.delete(group);
            List<Group> removedGroups = Collections.singletonList(group);
            for (GroupListUpdateListener listener : listeners) {
                listener.onChanged(removedGroups);
            }
        }
    }
}
