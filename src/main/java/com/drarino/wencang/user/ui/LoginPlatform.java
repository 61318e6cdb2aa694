/*
 * Names the two third-party login platforms, each holding the string resource shown when its login
 * fails.
 */
package com.drarino.wencang.user.ui;

import com.drarino.picker.R;

enum LoginPlatform {
    WEIXIN(R.string.weixin_login_failed),
    WEIBO(R.string.weibo_login_failed);

    final int loginFailedResId;

    LoginPlatform(int loginFailedResId) {
        this.loginFailedResId = loginFailedResId;
    }
}
