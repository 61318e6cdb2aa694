package com.drarino.wencang.settings;

import android.content.Context;

import retrofit.Call;

import de.greenrobot.event.EventBus;

import com.drarino.wencang.CacheCleaner;
import com.drarino.wencang.LogoutEvent;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.user.UserManager;

/**
 * Runs when UserApi.logout answers and finishes the logout on this device.
 */
final class LogoutCallback implements ApiResponseCallback<ApiResponse> {
    final SettingsFragment fragment;
    final UserManager userManager;
    final Context appContext;

    LogoutCallback(SettingsFragment fragment, UserManager userManager) {
        this.fragment = fragment;
        this.userManager = userManager;
        this.appContext = fragment.getActivity().getApplicationContext();
    }

    @Override
    public final void onResult(Call<ApiResponse> call, ResultCode resultCode, ApiResponse apiResponse) {
        // The local logout, cache clearing and finish happen whatever resultCode says.
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.dismiss();
            this.fragment.progressDialog = null;
        }
        this.userManager.logout();
        // The cache is cleared through the application, so it is cleared even when the fragment
        // was detached during the request. Only an attached SettingsActivity is finished; any
        // other host fails the cast.
        SettingsActivity activity = (SettingsActivity) this.fragment.getActivity();
        CacheCleaner.clearCache(appContext);
        if (activity != null) {
            activity.finish();
        }
        EventBus.getDefault().post(new LogoutEvent());
    }
}
