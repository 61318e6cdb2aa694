/*
 * Handles the buttons of the logout confirmation dialog. On the positive button it replaces any
 * dialog held by DialogManager with a loading dialog and starts the logout request, whose
 * LogoutCallback later closes that loading dialog. Every button closes the confirmation dialog
 * itself.
 */
package com.drarino.wencang.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.helper.view.LoadingDialog;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.api.UserApi;

/**
 * Used for logout.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    final DialogManager helper;

    final Context context;

    final BaseDialog dialog;

    public LogoutClickListener(DialogManager helper, Context context, BaseDialog dialog) {
        this.helper = helper;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                DialogManager helper = this.helper;
                final Context context = this.context;
                // The UserManager comes from the application component, not from DialogManager,
                // and the same instance is passed to LogoutCallback to end the session.
                final UserManager session = WencangApplication.getAppComponent(context).userComponent();
                // DialogManager tracks just one dialog in this field, so an existing one is closed
                // before it is overwritten.
                if (helper.dialog != null) {
                    helper.dialog.dismiss();
                }
                helper.dialog = new LoadingDialog(context, context.getString(R.string.logout_in_progress));
                helper.dialog.show();
                UserApi.logout(session.getToken(), new LogoutCallback(helper, context, session));
                break;
            }
            default:
                break;
        }
        dialog.dismiss();
    }
}
