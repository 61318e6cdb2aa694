// Stand-in for the Sina Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk.b.c): onCancel,
// onComplete(values), onWeiboException.
package com.sina.weibo.sdk.b;

import android.os.Bundle;

public interface c_2 {
    void a();

    void a(Bundle values);

    void a(com.sina.weibo.sdk.d.c_2 exception);
}
