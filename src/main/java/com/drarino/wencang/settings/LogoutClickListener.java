/*
 * Handles the buttons of the logout confirm dialog. The positive button shows a loading dialog on
 * the fragment and sends the logout request, and the LogoutCallback later dismisses that same
 * dialog. Either button then closes the confirm dialog.
 */
package com.drarino.wencang.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.helper.view.LoadingDialog;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.api.UserApi;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;
    final Context context;
    final BaseDialog dialog;

    LogoutClickListener(SettingsFragment fragment, Context context, BaseDialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            // The positive button is the exit button. Cancel falls to default and
            // only closes the dialog.
            case DialogInterface.BUTTON_POSITIVE:
                UserManager userManager = WencangApplication.getAppComponent(this.context).userComponent();
                // An older loading dialog on the fragment is closed first, so it is not left on
                // screen once progressDialog points to the new one.
                if (this.fragment.progressDialog != null) {
                    this.fragment.progressDialog.dismiss();
                    this.fragment.progressDialog = null;
                }
                this.fragment.progressDialog = new LoadingDialog(this.context, this.context.getString(R.string.logout_in_progress));
                this.fragment.progressDialog.show();
                // The token is read here, and the callback gets the same UserManager, which it
                // logs out once the request answers.
                UserApi.logout(userManager.getToken(), new LogoutCallback(this.fragment, userManager));
                break;
            default:
                break;
        }
        this.dialog.dismiss();
    }
}
