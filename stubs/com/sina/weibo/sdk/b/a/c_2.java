// Stand-in for the Sina Weibo SDK's SsoHandler.AuthType (com.sina.weibo.sdk.b.a.c).
package com.sina.weibo.sdk.b.a;

public enum c_2 {
    ALL, SsoOnly, WebOnly
}
