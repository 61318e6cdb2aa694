/*
 * Runnable that fades UserGuideActivity's splash view from fully opaque to transparent over 500
 * ms, then lets SplashFadeListener hide it when the animation ends.
 */
package com.drarino.wencang.userguide;

import android.animation.ObjectAnimator;

final class SplashFadeTask implements Runnable {

    final UserGuideActivity activity;

    SplashFadeTask(UserGuideActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.mSplashView,
                "alpha", 1.0F, 0.0F).setDuration(500);
        animator.addListener(new SplashFadeListener(this));
        animator.start();
    }
}
