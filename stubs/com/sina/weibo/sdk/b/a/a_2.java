// Stand-in for the Sina Weibo SDK's SsoHandler (com.sina.weibo.sdk.b.a.a), whose authorize the app
// inlines: web handler (a), listener (b), activity (c), request code (d), installed client (e; none
// here, so sign-in goes through the web handler), auth info (f), SSO service connection (g).
package com.sina.weibo.sdk.b.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sina.weibo.sdk.b.WebAuthHandler;

public final class a_2 {
    public final WebAuthHandler a = new WebAuthHandler();
    public com.sina.weibo.sdk.b.c_2 b;
    public final Activity c;
    public int d;
    public final com.sina.weibo.sdk.c_2 e = null;
    public final com.sina.weibo.sdk.b.a_2 f;
    public final ServiceConnection g = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override public void onServiceDisconnected(ComponentName name) {
        }
    };

    public a_2(Activity activity, com.sina.weibo.sdk.b.a_2 authInfo) {
        c = activity;
        f = authInfo;
    }
}
