/*
 * Handles the reply to a phone login request started by LoginMainFragment. Only the call still
 * held in the fragment's pendingCall is handled. It then clears the loading state, and either logs
 * the user in through applySignUpData and remembers the phone, or writes an error text to
 * mErrLabel.
 */
package com.drarino.wencang.user.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;
import com.drarino.wencang.user.api.LoginResponse;
import com.drarino.wencang.user.model.SignUpData;

import retrofit.Call;

final class LoginMainCallback implements ApiResponseCallback {
    final LoginMainFragment fragment;
    final String phone;
    final Activity activity;

    LoginMainCallback(LoginMainFragment fragment, String phone, Activity activity) {
        this.fragment = fragment;
        this.phone = phone;
        this.activity = activity;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        LoginResponse loginResponse = (LoginResponse) response;
        // A reply to a call no longer in pendingCall is ignored and leaves the loading state and
        // label untouched.
        if (this.fragment.pendingCall == call) {
            this.fragment.setLoading(false);
            // Clearing pendingCall means a second reply carrying this same call fails the check
            // above.
            this.fragment.pendingCall = null;
            if (resultCode == ResultCode.Success) {
                int errorCode = loginResponse.errorCode;
                SignUpData userInfo = new SignUpData();
                userInfo.phonenumber = this.phone;
                if (errorCode == 0) {
                    String uid = loginResponse.uid;
                    String token = loginResponse.token;
                    String username = loginResponse.username;
                    // All three values must be non-empty; an empty username also ends in the
                    // "Invalid uid or token" label.
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(username)) {
                        fragment.applySignUpData(userInfo, uid, token, username, (LoginActivity) activity);
                        // The phone is saved under "last_used_phone" only after applySignUpData on
                        // a full login, never on an error path.
                        this.fragment.settings.putString("last_used_phone", this.phone);
                    } else {
                        this.fragment.mErrLabel.setText("Invalid uid or token");
                    }
                } else {
                    this.fragment.mErrLabel.setText(loginResponse.getErrorMessage());
                }
            } else {
                this.fragment.mErrLabel.setText(ResultMessages.getMessage(this.activity, resultCode));
            }
        }
    }
}
