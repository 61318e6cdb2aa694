/*
 * Wraps LoginActivity.showUserGuide in a Runnable, so the call can be handed on and made later by
 * whoever calls run.
 */
package com.drarino.wencang.user.ui;

final class LoginActivityRunnable implements Runnable {
    final LoginActivity activity;

    LoginActivityRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showUserGuide();
    }
}
