// Stand-in for the Sina Weibo SDK's RequestListener (com.sina.weibo.sdk.net.h): onComplete(body),
// onWeiboException.
package com.sina.weibo.sdk.net;

public interface h {
    void a(String response);

    void a(com.sina.weibo.sdk.d.c_2 exception);
}
