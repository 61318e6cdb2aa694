/*
 * Turns the server's reply to a Weibo login into the activity's result. A transport or server
 * error, or a reply missing uid or token, ends the activity with 42003 and a message. A parsed uid
 * of 0 moves on to fetching the Weibo profile with the server token. A positive uid returns 42002
 * with uid, token and username extras.
 */
package com.drarino.wencang.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;
import com.drarino.wencang.user.api.LoginResponse;
import com.drarino.wencang.util.HashUtils;

import retrofit.Call;

final class WeiboLoginCallback implements ApiResponseCallback {

    final WeiboLoginActivity activity;

    WeiboLoginCallback(WeiboLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        LoginResponse loginResponse = (LoginResponse) response;

        if (resultCode == ResultCode.Success) {
            if (loginResponse.errorCode == 0) {
                String uid = loginResponse.uid;
                String token = loginResponse.token;
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    // Example: uid "0" goes to fetchWeiboUserInfo and "1234" finishes with the
                    // extras; any value HashUtils.parseInt maps below zero is rejected as an
                    // invalid uid.
                    int result = HashUtils.parseInt(uid);
                    if (result < 0) {
                        activity.finishWithError(42003, "Invalid Uid " + uid);
                    } else {
                        if (result == 0) {
                            WeiboLoginActivity.fetchWeiboUserInfo(activity, token);
                        } else {
                            String username = loginResponse.username;

                            Bundle extras = new Bundle();
                            extras.putString("uid", uid);
                            extras.putString("token", token);
                            extras.putString("username", username);

                            Intent loginResult = new Intent();
                            loginResult.putExtras(extras);
                            // 42002 is set directly rather than through finishWithError, so no
                            // errMsg extra is added.
                            activity.setResult(42002, loginResult);
                            activity.finish();
                        }
                    }
                } else {
                    activity.finishWithError(42003, "Invalid uid or token.");
                }
            } else {
                activity.finishWithError(42003, loginResponse.getErrorMessage());
            }
        } else {
            activity.finishWithError(42003, ResultMessages.getMessage(activity, resultCode));
        }
    }
}
