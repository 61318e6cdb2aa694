/*
 * Completes sign-up from SignUpFragment for the fragment's current pendingCall and clears its
 * loading state. On error code 0 it writes uid, token and username into the given SignUpData. It
 * saves that through accountManager, resets the sign-up state and calls finishLogin on the
 * LoginActivity. Failures write the server's or the result code's message to mErrLabel.
 */
package com.drarino.wencang.user.ui;

import android.app.Activity;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;
import com.drarino.wencang.user.api.LoginResponse;
import com.drarino.wencang.user.model.SignUpData;

import retrofit.Call;

final class SignUpCallback implements ApiResponseCallback {
    final SignUpFragment fragment;
    final SignUpData userInfo;
    final Activity activity;

    SignUpCallback(SignUpFragment fragment, SignUpData userInfo, Activity activity) {
        this.fragment = fragment;
        this.userInfo = userInfo;
        this.activity = activity;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        LoginResponse loginResponse = (LoginResponse) response;
        // Replies to a call that is no longer pendingCall are dropped without touching the UI.
        if (this.fragment.pendingCall == call) {
            this.fragment.setLoading(false);
            this.fragment.pendingCall = null;
            if (resultCode == ResultCode.Success) {
                int errorCode = loginResponse.errorCode;
                if (errorCode == 0) {
                    String uid = loginResponse.uid;
                    String token = loginResponse.token;
                    // Save user info.
                    userInfo.uid = uid;
                    userInfo.token = token;
                    userInfo.username = loginResponse.username;
                    fragment.accountManager.saveUser(userInfo);

                    // Both the save and the reset happen before finishLogin is called.
                    SignUpFragment.resetState();

                    ((LoginActivity) fragment.getActivity()).finishLogin();
                } else {
                    fragment.mErrLabel.setText(loginResponse.getErrorMessage());
                }
            } else {
                fragment.mErrLabel.setText(ResultMessages.getMessage(activity, resultCode));
            }
        }
    }
}
