// Stand-in for the Sina Weibo SDK's AuthInfo (com.sina.weibo.sdk.b.a): the app key (a).
package com.sina.weibo.sdk.b;

import android.content.Context;

public final class a_2 {
    public final String a;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        a = appKey;
    }
}
