/*
 * Receives WeiboLoginActivity's authorization outcomes through three a methods. The no-argument
 * one fails the authorization. a(Bundle) builds authToken and requests login with its a and b
 * fields. The exception variant fails the login with the exception's message.
 */
package com.drarino.wencang.user.ui;

import android.os.Bundle;
import android.text.TextUtils;

final class WeiboAuthListener implements com.sina.weibo.sdk.b.c_2 {
    final WeiboLoginActivity activity;

    WeiboAuthListener(WeiboLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        WeiboLoginActivity.failAuth(activity, "");
    }

    @Override
    public final void a(Bundle bundle) {
        // authToken is stored on the activity before it is checked, so a rejected token still
        // replaces any earlier value.
        activity.authToken = com.sina.weibo.sdk.b.b_2.a(bundle);
        if (activity.authToken != null && activity.authToken.a()) {
            String uid = activity.authToken.a;
            String token = activity.authToken.b;
            // Both fields must be non-empty; either one empty gives "Invalid weibo uid or token.".
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                WeiboLoginActivity.requestLogin(activity, activity.authToken.a, activity.authToken.b);
            } else {
                WeiboLoginActivity.failLogin(activity, "Invalid weibo uid or token.");
            }
        } else {
            // Failed.
            String code = bundle.getString("code");
            // Bundle.getString returns null when "code" is absent, so the message then ends in the
            // text "null".
            WeiboLoginActivity.failLogin(activity, "Invalid access token.\n" + code);
        }
    }

    @Override
    public final void a(com.sina.weibo.sdk.d.c_2 weiboException) {
        WeiboLoginActivity.failLogin(activity, "Authorization failed: " + weiboException.getMessage());
    }
}
