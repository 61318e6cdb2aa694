/*
 * Group list adapter for discovering groups: it loads the discover list from the server and keeps
 * row join flags in step with repository changes. The loading flag allows one request at a time
 * and is cleared by GroupListCallback; refresh also stores a one-shot callback for that result. As
 * a repository listener it copies joinState from added or changed groups onto rows found through
 * groupIds. groupIds holds each row's groupId at the same index as groups.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.TokenRequest;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.network.ApiCallback;

import java.util.List;

import retrofit.Call;

public final class GroupPresenter extends GroupRecyclerViewAdapterBase implements GroupListUpdateListener {

    boolean loading;
    ListResultCallback<Group> pendingCallback;
    List<String> groupIds = new java.util.ArrayList<>();

    public GroupPresenter(GroupRepository repository, DialogManager helper) {
        super(repository, helper);
        this.repository.addListener(this);
        setDisplayMode(GroupStatus.DISCOVER);
    }

    @Override
    public final void loadData() {
        if (!loading) {
            loading = true;
            GroupListCallback listCallback = new GroupListCallback(this);
            String token = repository.userManager.getToken();
            DiscoverGroupCallback discoverCallback = new DiscoverGroupCallback(repository, listCallback);
            Call call = GroupApi.getService().requestDiscoverGroupList(new TokenRequest(token));
            call.enqueue(new ApiCallback<>(call, discoverCallback));
        }
    }

    /**
     * Returns false and drops the callback when a load is already running, so a caller is never
     * told about a request it did not start.
     */
    public final boolean refresh(ListResultCallback<Group> callback) {
        if (!loading) {
            pendingCallback = callback;
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public final void onAdded(List<Group> groups) {
        updateGroups(groups);
    }

    @Override
    public final void onChanged(List<Group> groups) {
        updateGroups(groups);
    }

    private void updateGroups(List<Group> groups) {
        for (Group group : groups) {
            int index = groupIds.indexOf(group.groupId);
            // Ids without a row are ignored, for example a stored group the discover list never
            // returned.
            if (index != -1) {
                this.groups.get(index).joinState = group.joinState;
                notifyItemChanged(index);
            }
        }
    }

    /**
     * The repository reports removals through onChanged with joinState false, so removed groups
     * still update their rows through updateGroups above.
     */
    @Override
    public final void onRemoved(List<Group> groups) {
    }
}
