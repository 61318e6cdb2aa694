// Stand-in for the Sina Weibo SDK's WebAuthHandler: plays the Weibo side of the web sign-in and
// answers, on the main thread, with the uid and access token of the stand-in Weibo account.
package com.sina.weibo.sdk.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class WebAuthHandler {
    public static final String UID = "5001";
    public static final String ACCESS_TOKEN = "weibo-token-" + UID;

    /**
     * Answers at once with fixed values; the Weibo SDK first shows a sign-in page.
     */
    public void a(final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                Bundle values = new Bundle();
                values.putString("uid", UID);
                values.putString("access_token", ACCESS_TOKEN);
                values.putString("expires_in", "157679999");
                listener.a(values);
            }
        });
    }
}
