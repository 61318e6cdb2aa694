package com.drarino.wencang;

import com.drarino.wencang.group.model.Group;

import java.util.List;

/**
 * Drops the result code and passes the group list to updateGroups.
 */
final class PickGroupListCallback implements ListResultCallback<Group> {
    final PickActivity activity;

    PickGroupListCallback(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int resultCode, List<Group> result) {
        PickActivity.updateGroups(this.activity, result);
    }
}
