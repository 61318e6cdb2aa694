// Stand-in for the Sina Weibo SDK's WeiboAppManager.WeiboInfo (com.sina.weibo.sdk.c): the installed
// Weibo client's package and supported API level.
package com.sina.weibo.sdk;

public final class c_2 {
    public String a;
    public int b;

    public boolean a() {
        return a != null && b > 0;
    }
}
