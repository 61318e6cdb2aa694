/*
 * Finishes a logout once the server call returns, whatever its result: it closes the loading
 * dialog kept in DialogManager, ends the session, clears cached data and posts a LogoutEvent on
 * the default EventBus.
 */
package com.drarino.wencang.helper;

import android.content.Context;

import com.drarino.wencang.CacheCleaner;
import com.drarino.wencang.LogoutEvent;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.user.UserManager;

import retrofit.Call;

final class LogoutCallback implements ApiResponseCallback<ApiResponse> {
    final DialogManager helper;
    final Context context;
    final UserManager session;

    LogoutCallback(DialogManager helper, Context context, UserManager session) {
        this.helper = helper;
        this.context = context;
        this.session = session;
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode result, ApiResponse response) {
        // result and response are never read, so a failed request still logs the user out locally.
        DialogManager helper = this.helper;
        if (helper.dialog != null) {
            helper.dialog.dismiss();
            // Nulling the field stops later checks, such as the one in LogoutClickListener, from
            // dismissing this closed dialog again.
            helper.dialog = null;
        }
        Context appContext = this.context;
        session.logout();
        CacheCleaner.clearCache(appContext);
        de.greenrobot.event.EventBus.getDefault().post(new LogoutEvent());
    }
}
