// Stand-in for the Sina Weibo SDK's WeiboException (com.sina.weibo.sdk.d.c).
package com.sina.weibo.sdk.d;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
