/*
 * Defers a WeChat sign-up. When run, it passes the stored bundle and the WEIXIN platform to
 * handleExtSignup on the subscriber's fragment. LoginEventSubscriber runs it at once or queues it
 * while the activity is paused.
 */
package com.drarino.wencang.user.ui;

import android.os.Bundle;

final class LoginBundleRunnable implements Runnable {
    final LoginEventSubscriber subscriber;
    final Bundle bundle;

    LoginBundleRunnable(LoginEventSubscriber subscriber, Bundle bundle) {
        this.subscriber = subscriber;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        subscriber.fragment.handleExtSignup(bundle, LoginPlatform.WEIXIN);
    }
}
