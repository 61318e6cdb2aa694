// Stand-in for the Sina Weibo SDK's ApiUtils (com.sina.weibo.sdk.a): the Weibo client's signature
// check, which the stand-in client always passes.
package com.sina.weibo.sdk;

import android.content.Context;

public final class a_2 {
    public static boolean a(Context context, String packageName) {
        return true;
    }
}
