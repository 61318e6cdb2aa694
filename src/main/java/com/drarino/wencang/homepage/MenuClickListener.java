/*
 * Handles clicks in ArticlePageProvider's more menu by view id. Log out asks for confirmation in a
 * dialog, change theme and feedback open their own screens, and about posts a title and
 * page-address pair on the default EventBus. Whichever id was clicked, the menu is dismissed
 * afterwards.
 */
package com.drarino.wencang.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.StringPair;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.feedback.FeedbackDispatcher;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.helper.LogoutClickListener;
import com.drarino.wencang.settings.ThemeDialog;

final class MenuClickListener implements View.OnClickListener {
    final ArticlePageProvider provider;

    MenuClickListener(ArticlePageProvider articlePageProvider) {
        this.provider = articlePageProvider;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.log_out:
                // The dialog manager comes from the app component. It is passed, with the context
                // and the dialog, to a single LogoutClickListener that serves both the cancel and
                // the exit buttons.
                DialogManager dialogManager = WencangApplication.getAppComponent(this.provider.context).helperComponent();
                Context context = this.provider.context;
                BaseDialog baseDialog = new BaseDialog(context);
                baseDialog.setTitle(R.string.logout);
                baseDialog.setMessage(context.getString(R.string.logout_confirm));
                LogoutClickListener logoutClickListener = new LogoutClickListener(dialogManager, context, baseDialog);
                baseDialog.setCancelButton(logoutClickListener);
                baseDialog.setPositiveButton(R.string.exit, logoutClickListener);
                baseDialog.show();
                break;
            case R.id.change_theme:
                // The cast requires provider.context to be an Activity; any other Context throws
                // ClassCastException here.
                new ThemeDialog((Activity) this.provider.context).show();
                break;
            case R.id.feedback:
                FeedbackDispatcher.startFeedback(this.provider.context, this.provider.userManager.currentUser);
                break;
            case R.id.about:
                de.greenrobot.event.EventBus.getDefault().post(new StringPair(this.provider.context.getString(R.string.home_more_about), "https://www.app.example/about"));
                break;
        }
        // This also runs for ids that match no case, so any click closes the menu.
        this.provider.moreMenu.dismiss();
    }
}
