// Stand-in for the Sina Weibo SDK's WbAppActivator (com.sina.weibo.sdk.c.i): activateApp reports
// nothing.
package com.sina.weibo.sdk.c;

import android.content.Context;

public final class i {
    public static i a(Context context, String appKey) {
        return new i();
    }

    public void a() {
    }
}
