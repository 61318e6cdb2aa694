// Stand-in for the Sina Weibo SDK's LogUtil (com.sina.weibo.sdk.f.i): a is LogUtil.d.
package com.sina.weibo.sdk.f;

import android.util.Log;

public final class i {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
