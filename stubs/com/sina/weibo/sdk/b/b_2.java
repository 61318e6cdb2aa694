// Stand-in for the Sina Weibo SDK's Oauth2AccessToken (com.sina.weibo.sdk.b.b): uid (a), access
// token (b), parseAccessToken and isSessionValid.
package com.sina.weibo.sdk.b;

import android.os.Bundle;
import android.text.TextUtils;

public final class b_2 {
    public String a;
    public String b;

    public static b_2 a(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Unlike the Weibo SDK, expires_in and refresh_token are not read.
        b_2 token = new b_2();
        token.a = bundle.getString("uid");
        token.b = bundle.getString("access_token");
        return token;
    }

    public boolean a() {
        return !TextUtils.isEmpty(b);
    }

    @Override
    public String toString() {
        return "uid: " + a + ", access_token: " + b;
    }
}
