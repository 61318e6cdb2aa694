/*
 * Branches on the code of a WeixinLoginResult given to onEventMainThread. Code 0 logs in through
 * applySignUpData. Code 1 packs the WeChat profile into a Bundle and hands it to a
 * LoginBundleRunnable. Negative codes other than -2 show a WEIXIN error.
 */
package com.drarino.wencang.user.ui;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.drarino.wencang.user.model.SignUpData;

public final class LoginEventSubscriber {
    final LoginMainFragment fragment;

    LoginEventSubscriber(LoginMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onEventMainThread(final WeixinLoginResult loginResult) {
        switch (loginResult.code) {
            // Code -2 ends silently, while other negative codes reach showError in the default
            // branch.
            case -2:
                break;
            case 0:
                fragment.applySignUpData(new SignUpData(), loginResult.uid, loginResult.token, loginResult.name, (LoginActivity) fragment.getActivity());
                break;
            case 1:
                // New user, signup with WeChat Info.
                final Bundle bundle = new Bundle();
                bundle.putString("source", "weixin");
                bundle.putString("name", loginResult.name);
                bundle.putString("uid", loginResult.uid);
                bundle.putString("weixin_unionid", loginResult.unionId);
                bundle.putString("token", loginResult.token);
                // The avatar is put only when non-empty, so a missing avatar leaves the key absent
                // rather than holding empty text.
                if (!TextUtils.isEmpty(loginResult.avatar)) {
                    bundle.putString("avatar", loginResult.avatar);
                }
                android.support.v4.app.FragmentActivity activity = fragment.getActivity();
                if (activity instanceof LoginActivity) {
                    LoginActivity loginActivity = (LoginActivity) activity;
                    Runnable runnable = new LoginBundleRunnable(this, bundle);
                    // The paused flag and pendingTasks are touched only after this confirms the
                    // main looper; a call from any other thread throws instead.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException(" accessed from non-main thread" + Looper.myLooper());
                    }
                    // Queue the task while the activity is paused, otherwise run it now.
                    if (loginActivity.paused) {
                        loginActivity.pendingTasks.add(runnable);
                        // Leaving here keeps the queued runnable from also running now.
                        break;
                    }
                    runnable.run();
                }
                break;
            default:
                // Example: code -5 shows the WEIXIN failure with loginResult.error, while code 2
                // also lands here but shows nothing.
                if (loginResult.code < 0) {
                    this.fragment.showError(LoginPlatform.WEIXIN, loginResult.error);
                }
                break;
        }
    }
}
