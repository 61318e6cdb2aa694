/*
 * Handles clicks in a confirmation dialog. A positive click sets the group's joined state to the
 * stored join flag through the DialogManager's groupRepository, passing the callback along. Any
 * click dismisses the stored BaseDialog, not the dialogInterface passed in.
 */
package com.drarino.wencang.helper;

import android.content.DialogInterface;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.group.model.Group;

/**
 * Confirms leaving a group. Only the positive button calls setJoined; other buttons never call
 * callback.
 */
final class LeaveGroupConfirmListener implements DialogInterface.OnClickListener {
    final DialogManager helper;
    final boolean join;
    final Group group;
    final ListResultCallback callback;
    final BaseDialog dialog;

    LeaveGroupConfirmListener(DialogManager helper, boolean join, Group group, ListResultCallback callback, BaseDialog dialog) {
        this.helper = helper;
        this.join = join;
        this.group = group;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Negative, neutral and list-item values of which all fall to default.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                helper.groupRepository.setJoined(join, group, callback);
                break;

            default:
                break;
        }
        // The dialog is dismissed whichever button was pressed.
        dialog.dismiss();
    }
}
