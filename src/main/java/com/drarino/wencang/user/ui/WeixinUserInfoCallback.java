/*
 * Finishes a new-user WeChat login when the HTTP request answers. A successful response is parsed
 * for "nickname" and "headimgurl". A WeixinLoginResult with code 1, carrying those and the stored
 * uid, token and unionId, is then delivered. A network failure or an unsuccessful status ends in
 * finishWithLoginError.
 */
package com.drarino.wencang.user.ui;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class WeixinUserInfoCallback implements Callback {
    final WeixinLoginActivity activity;
    final String uid;
    final String token;
    final String unionId;

    WeixinUserInfoCallback(WeixinLoginActivity activity, String uid, String token, String unionId) {
        this.activity = activity;
        this.uid = uid;
        this.token = token;
        this.unionId = unionId;
    }

    @Override
    public final void onFailure(Request request, IOException e) {
        WeixinLoginActivity.finishWithLoginError(activity, "Failed to fetch user info: " + e.getMessage());
    }

    @Override
    public final void onResponse(Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so the body must not be read again.
            String responseBody = response.body().string();
            String nickName = "";
            String headIcon = "";
            try {
                // Unparsable JSON leaves both values "", and a missing key yields "" through
                // optString, so a result is still delivered.
                JSONObject json = new JSONObject(responseBody);
                nickName = json.optString("nickname", "");
                headIcon = json.optString("headimgurl", "");
            } catch (JSONException e) {
                // Use default value ""
            }
            // Code 1 is the value LoginEventSubscriber turns into a sign-up bundle.
            WeixinLoginActivity.deliverResult(activity, new WeixinLoginResult(1, nickName, uid, token, unionId, headIcon, null));
        } else {
            // Failed
            response.body().close();
            // The body is closed first because this path never reads it; the error text carries
            // the HTTP status message.
            WeixinLoginActivity.finishWithLoginError(activity, "Failed to fetch user info: " + response.message());
        }
    }
}
