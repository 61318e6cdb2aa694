/*
 * Handles the server reply to a WeChat login for WeixinLoginActivity, and each reply leads to
 * exactly one outcome. That is an error through finishWithLoginError, a fetchWeixinUserInfo call
 * for a new user, or a deliverResult with code 0 for an existing user. Checks run in order:
 * transport result, server error code, non-empty uid and token, then the value HashUtils.parseInt
 * gives for the uid.
 */
package com.drarino.wencang.user.ui;

import android.text.TextUtils;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.network.ResultMessages;
import com.drarino.wencang.user.api.WeixinLoginResponse;
import com.drarino.wencang.util.HashUtils;

import retrofit.Call;

final class WeixinLoginCallback implements ApiResponseCallback {
    final WeixinLoginActivity activity;

    WeixinLoginCallback(WeixinLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        // The cast happens first, but loginResponse is read only after resultCode is Success.
        WeixinLoginResponse loginResponse = (WeixinLoginResponse) response;
        if (resultCode == ResultCode.Success) {
            int errorCode = loginResponse.errorCode;
            if (errorCode == 0) {
                // Login succeeded, check if login success info is valid.
                String uid = loginResponse.uid;
                String token = loginResponse.token;
                // Example: a uid or token of "" ends in "Invalid Uid or Token." before parseInt is
                // reached.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                    // parseInt decides three ways: negative rejects the uid, zero means a new
                    // user, positive means an existing user.
                    int result = HashUtils.parseInt(uid);
                    if (result < 0) {
                        // Invalid uid.
                        WeixinLoginActivity.finishWithLoginError(activity, "Invalid Uid " + uid);
                    } else if (result == 0) {
                        // New user.
                        if (loginResponse.weixinAccessInfo == null) {
                            // WeChat Access Info missing.
                            WeixinLoginActivity.finishWithLoginError(activity, "Invalid WeChat Access Info.");
                            // Returning here keeps the null weixinAccessInfo from being read
                            // below.
                            return;
                        }
                        String wechatUid = loginResponse.weixinAccessInfo.openId;
                        String wechatUnionId = loginResponse.weixinAccessInfo.unionId;
                        String accessToken = loginResponse.weixinAccessInfo.accessToken;
                        // openId, unionId and accessToken must all be non-empty; one empty value
                        // gives the same message as a null weixinAccessInfo.
                        if (!TextUtils.isEmpty(wechatUid) && !TextUtils.isEmpty(wechatUnionId) && !TextUtils.isEmpty(accessToken)) {
                            // The server token is passed along with the three WeChat values, ahead
                            // of any result for this new user.
                            WeixinLoginActivity.fetchWeixinUserInfo(activity, wechatUid, wechatUnionId, accessToken, token);
                        } else {
                            // WeChat Access Info missing.
                            WeixinLoginActivity.finishWithLoginError(activity, "Invalid WeChat Access Info.");
                        }
                    } else {
                        // User already exist.
                        // Return result.
                        String username = loginResponse.username;
                        // Code 0 is the value LoginEventSubscriber handles as a login to an
                        // existing account; the last three arguments are null here.
                        WeixinLoginActivity.deliverResult(activity, new WeixinLoginResult(0, username, uid, token, null, null, null));
                    }
                } else {
                    // Invalid uid or token.
                    WeixinLoginActivity.finishWithLoginError(activity, "Invalid Uid or Token.");
                }
            } else {
                // Failed to login.
                WeixinLoginActivity.finishWithLoginError(activity, loginResponse.getErrorMessage());
            }
        } else {
            // Failed
            WeixinLoginActivity.finishWithLoginError(activity, ResultMessages.getMessage(activity, resultCode));
        }
    }
}
