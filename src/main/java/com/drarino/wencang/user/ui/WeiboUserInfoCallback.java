/*
 * Completes a Weibo login when the request answers. The "screen_name" value, or empty text on
 * failure, is bundled with the uid from authToken.a and the stored token. This becomes the
 * activity's result with code 42001, and the activity finishes.
 */
package com.drarino.wencang.user.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.net.h;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboUserInfoCallback implements h {
    final WeiboLoginActivity activity;
    final String token;

    WeiboUserInfoCallback(WeiboLoginActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    private void returnResult(String nickName) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "weibo");
        bundle.putString("name", nickName);
        bundle.putString("uid", activity.authToken.a);
        bundle.putString("token", token);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // setResult comes before finish so the result is in place when the activity closes.
        activity.setResult(42001, intent);
        activity.finish();
    }

    @Override
    public final void a(com.sina.weibo.sdk.d.c_2 weiboException) {
        // Ignore failure.
        returnResult("");
    }

    @Override
    public final void a(String s) {
        String nickName = "";
        try {
            // optString gives "" when screen_name is missing, and malformed JSON keeps "" through
            // the catch, so the result is still returned.
            nickName = new JSONObject(s).optString("screen_name", "");
        } catch (JSONException e) {
            // Use default value ""
        }
        returnResult(nickName);
    }
}
