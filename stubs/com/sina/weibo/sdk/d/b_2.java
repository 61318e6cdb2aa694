// Stand-in for the Sina Weibo SDK's WeiboDialogException (com.sina.weibo.sdk.d.b): message, error
// code and failing URL.
package com.sina.weibo.sdk.d;

public class b_2 extends c_2 {
    public b_2(String message, int errorCode, String failingUrl) {
        super(message);
    }
}
